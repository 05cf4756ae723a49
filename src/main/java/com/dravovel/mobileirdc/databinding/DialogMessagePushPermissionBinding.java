/*
 * Abstract binding with one ClickHandler variable: the subclass setter wires the views, and
 * mClickHandler keeps the last handler for getClickHandler to return.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.dialog.MessagePushPermissionDialog.ClickHandler;

public abstract class DialogMessagePushPermissionBinding extends ViewDataBinding {
  protected ClickHandler mClickHandler;

  protected DialogMessagePushPermissionBinding(Object component, View root) {
    super(component, root, 0);
  }

  public abstract void setClickHandler(ClickHandler clickHandler);

  public ClickHandler getClickHandler() { return mClickHandler; }
}
