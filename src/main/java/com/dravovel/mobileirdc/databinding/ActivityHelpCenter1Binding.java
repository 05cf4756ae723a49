package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpCenter1Binding extends ViewDataBinding {
  protected ActivityHelpCenter1Binding(Object component, View root) {
    super(component, root, 0);
  }
}
