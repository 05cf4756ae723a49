package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPayWebHorizontalBinding extends ViewDataBinding {
  protected DialogPayWebHorizontalBinding(Object component, View root) {
    super(component, root, 0);
  }
}
