package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNotSignedTodayBinding extends ViewDataBinding {
  protected DialogNotSignedTodayBinding(Object component, View root) {
    super(component, root, 0);
  }
}
