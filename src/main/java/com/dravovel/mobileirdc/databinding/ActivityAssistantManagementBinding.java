package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAssistantManagementBinding extends ViewDataBinding {
  protected ActivityAssistantManagementBinding(Object component, View root) {
    super(component, root, 0);
  }
}
