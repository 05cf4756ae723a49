package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGameIntroductionBinding extends ViewDataBinding {
  protected FragmentGameIntroductionBinding(Object component, View root) {
    super(component, root, 0);
  }
}
