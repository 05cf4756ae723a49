package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserEvaluationBinding extends ViewDataBinding {
  protected ItemUserEvaluationBinding(Object component, View root) {
    super(component, root, 0);
  }
}
