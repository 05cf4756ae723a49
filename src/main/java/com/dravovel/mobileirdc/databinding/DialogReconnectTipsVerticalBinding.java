/*
 * Abstract binding for a layout with tips and error-code text plus reconnect and cancel buttons,
 * all final TextView fields. It also declares a setClick hook that the subclass implements to
 * route button taps.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsVerticalDialog;

public abstract class DialogReconnectTipsVerticalBinding extends ViewDataBinding {
  public final TextView tips;
  public final TextView errorCode;
  public final TextView reconnect;
  public final TextView cancel;

  protected DialogReconnectTipsVerticalBinding(Object component, View root, TextView tips, TextView errorCode, TextView reconnect, TextView cancel) {
    super(component, root, 0);
    this.tips = tips;
    this.errorCode = errorCode;
    this.reconnect = reconnect;
    this.cancel = cancel;
  }

  public abstract void setClick(ReconnectTipsVerticalDialog.ButtonClickListener click);
}
