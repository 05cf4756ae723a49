package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserMenuListBinding extends ViewDataBinding {
  protected ItemUserMenuListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
