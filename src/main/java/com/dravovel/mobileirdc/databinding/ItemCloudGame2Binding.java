package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCloudGame2Binding extends ViewDataBinding {
  protected ItemCloudGame2Binding(Object component, View root) {
    super(component, root, 0);
  }
}
