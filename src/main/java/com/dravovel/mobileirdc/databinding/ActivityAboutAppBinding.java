package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  protected ActivityAboutAppBinding(Object component, View root) {
    super(component, root, 0);
  }
}
