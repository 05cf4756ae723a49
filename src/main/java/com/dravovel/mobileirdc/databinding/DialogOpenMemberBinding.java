package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogOpenMemberBinding extends ViewDataBinding {
  protected DialogOpenMemberBinding(Object component, View root) {
    super(component, root, 0);
  }
}
