package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPublishCommentBinding extends ViewDataBinding {
  protected ActivityPublishCommentBinding(Object component, View root) {
    super(component, root, 0);
  }
}
