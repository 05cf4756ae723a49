package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGameOperationModeForCloudGameListBinding extends ViewDataBinding {
  protected ItemGameOperationModeForCloudGameListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
