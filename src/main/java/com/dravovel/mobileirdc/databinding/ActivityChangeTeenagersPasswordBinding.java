package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeTeenagersPasswordBinding extends ViewDataBinding {
  protected ActivityChangeTeenagersPasswordBinding(Object component, View root) {
    super(component, root, 0);
  }
}
