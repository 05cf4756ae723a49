package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAuthenticationBinding extends ViewDataBinding {
  protected DialogAuthenticationBinding(Object component, View root) {
    super(component, root, 0);
  }
}
