package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  protected FragmentBindPhoneBinding(Object component, View root) {
    super(component, root, 0);
  }
}
