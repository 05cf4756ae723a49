package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTomorrowRewardTipsBinding extends ViewDataBinding {
  protected DialogTomorrowRewardTipsBinding(Object component, View root) {
    super(component, root, 0);
  }
}
