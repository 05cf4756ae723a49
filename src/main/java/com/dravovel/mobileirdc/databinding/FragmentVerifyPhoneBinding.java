package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVerifyPhoneBinding extends ViewDataBinding {
  protected FragmentVerifyPhoneBinding(Object component, View root) {
    super(component, root, 0);
  }
}
