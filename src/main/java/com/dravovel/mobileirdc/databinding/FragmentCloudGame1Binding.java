package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCloudGame1Binding extends ViewDataBinding {
  protected FragmentCloudGame1Binding(Object component, View root) {
    super(component, root, 0);
  }
}
