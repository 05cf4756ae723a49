package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStandbyTimeListBinding extends ViewDataBinding {
  protected ItemStandbyTimeListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
