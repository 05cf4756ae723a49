package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAuthenticationInGameBinding extends ViewDataBinding {
  protected DialogAuthenticationInGameBinding(Object component, View root) {
    super(component, root, 0);
  }
}
