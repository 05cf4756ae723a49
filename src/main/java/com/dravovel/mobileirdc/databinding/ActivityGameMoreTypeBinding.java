package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameMoreTypeBinding extends ViewDataBinding {
  protected ActivityGameMoreTypeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
