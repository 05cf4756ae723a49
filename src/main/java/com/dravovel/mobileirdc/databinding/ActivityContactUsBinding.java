package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  protected ActivityContactUsBinding(Object component, View root) {
    super(component, root, 0);
  }
}
