/*
 * Exposes the new-phone screen's toolbar, back icon, phone input, clear icon and verification-code
 * button, plus an action handler that the concrete subclass wires to views. Callers set the
 * handler through setActionHandler and read it back with getActionHandler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.AccountChangeNewPhoneActivity;

public abstract class ActivityAccountChangeNewphoneBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final ImageView ivBack;
  public final EditText editNewPhone;
  public final ImageView ivAccountClearEditText;
  public final Button btnAccountGetVerificationCode;
  /**
   * Written only by the subclass's setActionHandler, and null until that runs.
   */
  protected AccountChangeNewPhoneActivity.ActionHandler mActionHandler;

  protected ActivityAccountChangeNewphoneBinding(Object component, View root, Toolbar toolbar, ImageView ivBack, EditText editNewPhone, ImageView ivAccountClearEditText, Button btnAccountGetVerificationCode) {
    super(component, root, 0);
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.editNewPhone = editNewPhone;
    this.ivAccountClearEditText = ivAccountClearEditText;
    this.btnAccountGetVerificationCode = btnAccountGetVerificationCode;
  }

  /**
   * Implementations store the handler and attach or clear the click listeners that use it.
   */
  public abstract void setActionHandler(AccountChangeNewPhoneActivity.ActionHandler actionHandler);

  public AccountChangeNewPhoneActivity.ActionHandler getActionHandler() { return mActionHandler; }
}
