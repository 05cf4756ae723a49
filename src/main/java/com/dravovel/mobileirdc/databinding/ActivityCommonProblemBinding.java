package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonProblemBinding extends ViewDataBinding {
  protected ActivityCommonProblemBinding(Object component, View root) {
    super(component, root, 0);
  }
}
