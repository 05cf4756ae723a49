package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameTypeBinding extends ViewDataBinding {
  protected ActivityGameTypeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
