package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMessagePushPermissionBinding extends ViewDataBinding {
  protected DialogMessagePushPermissionBinding(Object component, View root) {
    super(component, root, 0);
  }
}
