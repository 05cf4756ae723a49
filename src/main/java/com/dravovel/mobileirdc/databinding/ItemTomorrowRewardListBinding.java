package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTomorrowRewardListBinding extends ViewDataBinding {
  protected ItemTomorrowRewardListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
