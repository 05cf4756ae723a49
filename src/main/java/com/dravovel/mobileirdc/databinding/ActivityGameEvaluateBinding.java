package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameEvaluateBinding extends ViewDataBinding {
  protected ActivityGameEvaluateBinding(Object component, View root) {
    super(component, root, 0);
  }
}
