package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLongTimeNoOperationBinding extends ViewDataBinding {
  protected DialogLongTimeNoOperationBinding(Object component, View root) {
    super(component, root, 0);
  }
}
