package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEditKeyNameTipsBinding extends ViewDataBinding {
  protected DialogEditKeyNameTipsBinding(Object component, View root) {
    super(component, root, 0);
  }
}
