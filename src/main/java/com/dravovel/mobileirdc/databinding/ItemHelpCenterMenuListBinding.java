package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHelpCenterMenuListBinding extends ViewDataBinding {
  protected ItemHelpCenterMenuListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
