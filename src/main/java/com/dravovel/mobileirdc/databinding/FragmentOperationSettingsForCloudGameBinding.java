package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOperationSettingsForCloudGameBinding extends ViewDataBinding {
  protected FragmentOperationSettingsForCloudGameBinding(Object component, View root) {
    super(component, root, 0);
  }
}
