package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingMenuListBinding extends ViewDataBinding {
  protected ItemSettingMenuListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
