package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSignInSucceededBinding extends ViewDataBinding {
  protected DialogSignInSucceededBinding(Object component, View root) {
    super(component, root, 0);
  }
}
