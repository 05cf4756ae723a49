package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMultiImageWordBinding extends ViewDataBinding {
  protected DialogMultiImageWordBinding(Object component, View root) {
    super(component, root, 0);
  }
}
