package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountChangePhoneBinding extends ViewDataBinding {
  protected ActivityAccountChangePhoneBinding(Object component, View root) {
    super(component, root, 0);
  }
}
