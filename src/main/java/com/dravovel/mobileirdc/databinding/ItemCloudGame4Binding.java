package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCloudGame4Binding extends ViewDataBinding {
  protected ItemCloudGame4Binding(Object component, View root) {
    super(component, root, 0);
  }
}
