package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeenagersPasswordBinding extends ViewDataBinding {
  protected ActivityTeenagersPasswordBinding(Object component, View root) {
    super(component, root, 0);
  }
}
