package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGameTypeBinding extends ViewDataBinding {
  protected FragmentGameTypeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
