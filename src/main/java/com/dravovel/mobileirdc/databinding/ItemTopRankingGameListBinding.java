package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopRankingGameListBinding extends ViewDataBinding {
  protected ItemTopRankingGameListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
