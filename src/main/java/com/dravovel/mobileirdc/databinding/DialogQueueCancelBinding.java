/*
 * Abstract binding exposing one info text and two button texts as final fields, with no variables
 * to bind.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogQueueCancelBinding extends ViewDataBinding {
  public final TextView tvQueueInfo;
  public final TextView btnCancelQueue;
  public final TextView btnNoCancelQueue;

  protected DialogQueueCancelBinding(Object component, View root, TextView tvQueueInfo, TextView btnCancelQueue, TextView btnNoCancelQueue) {
    super(component, root, 0);
    this.tvQueueInfo = tvQueueInfo;
    this.btnCancelQueue = btnCancelQueue;
    this.btnNoCancelQueue = btnNoCancelQueue;
  }
}
