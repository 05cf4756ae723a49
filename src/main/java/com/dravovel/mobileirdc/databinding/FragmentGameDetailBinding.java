package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGameDetailBinding extends ViewDataBinding {
  protected FragmentGameDetailBinding(Object component, View root) {
    super(component, root, 0);
  }
}
