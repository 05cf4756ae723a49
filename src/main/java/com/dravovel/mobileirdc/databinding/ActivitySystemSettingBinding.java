package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  protected ActivitySystemSettingBinding(Object component, View root) {
    super(component, root, 0);
  }
}
