package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogReconnectTipsVerticalBinding extends ViewDataBinding {
  protected DialogReconnectTipsVerticalBinding(Object component, View root) {
    super(component, root, 0);
  }
}
