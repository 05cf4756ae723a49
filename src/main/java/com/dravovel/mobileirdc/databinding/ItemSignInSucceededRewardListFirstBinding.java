package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSignInSucceededRewardListFirstBinding extends ViewDataBinding {
  protected ItemSignInSucceededRewardListFirstBinding(Object component, View root) {
    super(component, root, 0);
  }
}
