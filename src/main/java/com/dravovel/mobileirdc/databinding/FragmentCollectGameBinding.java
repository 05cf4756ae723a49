package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCollectGameBinding extends ViewDataBinding {
  protected FragmentCollectGameBinding(Object component, View root) {
    super(component, root, 0);
  }
}
