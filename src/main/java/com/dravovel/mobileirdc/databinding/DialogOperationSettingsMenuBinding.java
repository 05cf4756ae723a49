package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogOperationSettingsMenuBinding extends ViewDataBinding {
  protected DialogOperationSettingsMenuBinding(Object component, View root) {
    super(component, root, 0);
  }
}
