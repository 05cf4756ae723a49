package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRedemptionCodeBinding extends ViewDataBinding {
  protected ActivityRedemptionCodeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
