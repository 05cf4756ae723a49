package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonalInformationBinding extends ViewDataBinding {
  protected ActivityPersonalInformationBinding(Object component, View root) {
    super(component, root, 0);
  }
}
