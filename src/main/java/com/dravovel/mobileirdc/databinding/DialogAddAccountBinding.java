package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddAccountBinding extends ViewDataBinding {
  protected DialogAddAccountBinding(Object component, View root) {
    super(component, root, 0);
  }
}
