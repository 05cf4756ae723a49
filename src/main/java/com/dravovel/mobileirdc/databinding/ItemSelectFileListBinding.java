package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectFileListBinding extends ViewDataBinding {
  protected ItemSelectFileListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
