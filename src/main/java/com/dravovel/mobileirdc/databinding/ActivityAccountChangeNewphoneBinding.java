package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountChangeNewphoneBinding extends ViewDataBinding {
  protected ActivityAccountChangeNewphoneBinding(Object component, View root) {
    super(component, root, 0);
  }
}
