package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCardPackageBinding extends ViewDataBinding {
  protected ActivityCardPackageBinding(Object component, View root) {
    super(component, root, 0);
  }
}
