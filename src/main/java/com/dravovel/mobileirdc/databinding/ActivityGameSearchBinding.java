package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameSearchBinding extends ViewDataBinding {
  protected ActivityGameSearchBinding(Object component, View root) {
    super(component, root, 0);
  }
}
