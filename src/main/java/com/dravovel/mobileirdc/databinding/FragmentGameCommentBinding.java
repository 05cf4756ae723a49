package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGameCommentBinding extends ViewDataBinding {
  protected FragmentGameCommentBinding(Object component, View root) {
    super(component, root, 0);
  }
}
