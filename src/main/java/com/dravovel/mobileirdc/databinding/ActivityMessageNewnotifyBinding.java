package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMessageNewnotifyBinding extends ViewDataBinding {
  protected ActivityMessageNewnotifyBinding(Object component, View root) {
    super(component, root, 0);
  }
}
