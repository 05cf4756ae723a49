package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  protected FragmentUserCenterBinding(Object component, View root) {
    super(component, root, 0);
  }
}
