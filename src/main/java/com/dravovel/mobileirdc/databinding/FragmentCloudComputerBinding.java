package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCloudComputerBinding extends ViewDataBinding {
  protected FragmentCloudComputerBinding(Object component, View root) {
    super(component, root, 0);
  }
}
