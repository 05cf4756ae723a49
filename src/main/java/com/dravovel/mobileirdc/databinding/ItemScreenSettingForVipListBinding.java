package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemScreenSettingForVipListBinding extends ViewDataBinding {
  protected ItemScreenSettingForVipListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
