package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGameStartedFeedbackBinding extends ViewDataBinding {
  protected DialogGameStartedFeedbackBinding(Object component, View root) {
    super(component, root, 0);
  }
}
