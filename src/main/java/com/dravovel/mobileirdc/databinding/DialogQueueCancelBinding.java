package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogQueueCancelBinding extends ViewDataBinding {
  protected DialogQueueCancelBinding(Object component, View root) {
    super(component, root, 0);
  }
}
