package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectNewBinding extends ViewDataBinding {
  protected ActivityCollectNewBinding(Object component, View root) {
    super(component, root, 0);
  }
}
