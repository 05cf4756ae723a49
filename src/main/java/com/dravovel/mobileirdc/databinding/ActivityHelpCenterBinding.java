package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  protected ActivityHelpCenterBinding(Object component, View root) {
    super(component, root, 0);
  }
}
