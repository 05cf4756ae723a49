package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  protected ActivityAuthenticationBinding(Object component, View root) {
    super(component, root, 0);
  }
}
