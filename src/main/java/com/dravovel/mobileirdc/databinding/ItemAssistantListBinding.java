package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAssistantListBinding extends ViewDataBinding {
  protected ItemAssistantListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
