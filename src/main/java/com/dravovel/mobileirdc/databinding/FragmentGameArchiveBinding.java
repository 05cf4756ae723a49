package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGameArchiveBinding extends ViewDataBinding {
  protected FragmentGameArchiveBinding(Object component, View root) {
    super(component, root, 0);
  }
}
