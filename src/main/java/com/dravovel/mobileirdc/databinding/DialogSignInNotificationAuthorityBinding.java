package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSignInNotificationAuthorityBinding extends ViewDataBinding {
  protected DialogSignInNotificationAuthorityBinding(Object component, View root) {
    super(component, root, 0);
  }
}
