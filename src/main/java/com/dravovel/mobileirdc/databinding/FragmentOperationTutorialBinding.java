package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOperationTutorialBinding extends ViewDataBinding {
  protected FragmentOperationTutorialBinding(Object component, View root) {
    super(component, root, 0);
  }
}
