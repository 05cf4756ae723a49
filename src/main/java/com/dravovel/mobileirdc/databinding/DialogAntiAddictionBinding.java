package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAntiAddictionBinding extends ViewDataBinding {
  protected DialogAntiAddictionBinding(Object component, View root) {
    super(component, root, 0);
  }
}
