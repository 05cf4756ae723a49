package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCancelAccountSubmittedBinding extends ViewDataBinding {
  protected ActivityCancelAccountSubmittedBinding(Object component, View root) {
    super(component, root, 0);
  }
}
