package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSpecialPackageBinding extends ViewDataBinding {
  protected DialogSpecialPackageBinding(Object component, View root) {
    super(component, root, 0);
  }
}
