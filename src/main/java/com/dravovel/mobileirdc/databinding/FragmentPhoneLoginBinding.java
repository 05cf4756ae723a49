package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
  protected FragmentPhoneLoginBinding(Object component, View root) {
    super(component, root, 0);
  }
}
