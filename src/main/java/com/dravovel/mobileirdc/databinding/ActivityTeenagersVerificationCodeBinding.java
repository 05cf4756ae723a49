package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeenagersVerificationCodeBinding extends ViewDataBinding {
  protected ActivityTeenagersVerificationCodeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
