package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMobileirdcBinding extends ViewDataBinding {
  protected ActivityMobileirdcBinding(Object component, View root) {
    super(component, root, 0);
  }
}
