package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOpenMemberMealListBinding extends ViewDataBinding {
  protected ItemOpenMemberMealListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
