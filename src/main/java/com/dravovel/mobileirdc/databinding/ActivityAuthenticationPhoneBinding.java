package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAuthenticationPhoneBinding extends ViewDataBinding {
  protected ActivityAuthenticationPhoneBinding(Object component, View root) {
    super(component, root, 0);
  }
}
