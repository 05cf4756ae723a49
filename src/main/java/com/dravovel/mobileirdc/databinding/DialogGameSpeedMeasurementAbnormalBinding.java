package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGameSpeedMeasurementAbnormalBinding extends ViewDataBinding {
  protected DialogGameSpeedMeasurementAbnormalBinding(Object component, View root) {
    super(component, root, 0);
  }
}
