package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTopRankingContentBinding extends ViewDataBinding {
  protected ViewTopRankingContentBinding(Object component, View root) {
    super(component, root, 0);
  }
}
