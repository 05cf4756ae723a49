package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCancelAccountSubmitBinding extends ViewDataBinding {
  protected ActivityCancelAccountSubmitBinding(Object component, View root) {
    super(component, root, 0);
  }
}
