package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMobileGameDownloadTipsBinding extends ViewDataBinding {
  protected DialogMobileGameDownloadTipsBinding(Object component, View root) {
    super(component, root, 0);
  }
}
