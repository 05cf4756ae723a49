package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountManageBinding extends ViewDataBinding {
  protected ActivityAccountManageBinding(Object component, View root) {
    super(component, root, 0);
  }
}
