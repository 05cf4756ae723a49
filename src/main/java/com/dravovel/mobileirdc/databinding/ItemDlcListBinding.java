package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDlcListBinding extends ViewDataBinding {
  protected ItemDlcListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
