package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAutoLoginBinding extends ViewDataBinding {
  protected FragmentAutoLoginBinding(Object component, View root) {
    super(component, root, 0);
  }
}
