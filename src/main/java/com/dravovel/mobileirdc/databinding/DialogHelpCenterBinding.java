package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHelpCenterBinding extends ViewDataBinding {
  protected DialogHelpCenterBinding(Object component, View root) {
    super(component, root, 0);
  }
}
