package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameDetailBinding extends ViewDataBinding {
  protected ActivityGameDetailBinding(Object component, View root) {
    super(component, root, 0);
  }
}
