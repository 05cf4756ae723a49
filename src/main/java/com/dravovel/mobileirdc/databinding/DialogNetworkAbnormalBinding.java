package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNetworkAbnormalBinding extends ViewDataBinding {
  protected DialogNetworkAbnormalBinding(Object component, View root) {
    super(component, root, 0);
  }
}
