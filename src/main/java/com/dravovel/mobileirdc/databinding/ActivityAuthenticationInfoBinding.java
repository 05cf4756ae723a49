package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAuthenticationInfoBinding extends ViewDataBinding {
  protected ActivityAuthenticationInfoBinding(Object component, View root) {
    super(component, root, 0);
  }
}
