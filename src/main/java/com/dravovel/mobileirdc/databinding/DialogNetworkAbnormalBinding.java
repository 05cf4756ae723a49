/*
 * Abstract binding for a dialog layout with a title, a message and two buttons. They are exposed
 * as final TextView fields, which the subclass fills from view ids.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNetworkAbnormalBinding extends ViewDataBinding {
  public final TextView dialogTitle;
  public final TextView dialogMessage;
  public final TextView speedCancel;
  public final TextView speedConfirm;

  protected DialogNetworkAbnormalBinding(Object component, View root, TextView dialogTitle, TextView dialogMessage,
      TextView speedCancel, TextView speedConfirm) {
    super(component, root, 0);
    this.dialogTitle = dialogTitle;
    this.dialogMessage = dialogMessage;
    this.speedCancel = speedCancel;
    this.speedConfirm = speedConfirm;
  }

  /**
   * Delegates to DataBindingUtil; the result type is inferred from this method's return type.
   */
  public static DialogNetworkAbnormalBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
