package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeenagersBinding extends ViewDataBinding {
  protected ActivityTeenagersBinding(Object component, View root) {
    super(component, root, 0);
  }
}
