/*
 * Abstract binding for the phone login layout, exposing ten views: a close button, a login button,
 * the dialog root, phone and code inputs, the code row, two state labels, a tips text and a tips
 * checkbox. It declares no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
  public final ImageView btnClose;
  public final TextView btnPhoneLogin;
  public final ViewGroup dialogRootLayout;
  public final EditText editCode;
  public final EditText editPhone;
  public final LinearLayout layoutCode;
  public final TextView textCodeState;
  public final TextView textLoginState;
  public final TextView textTips;
  public final CheckBox tipsCheck;

  protected FragmentPhoneLoginBinding(Object component, View root, ImageView btnClose, TextView btnPhoneLogin, ViewGroup dialogRootLayout, EditText editCode, EditText editPhone, LinearLayout layoutCode, TextView textCodeState, TextView textLoginState, TextView textTips, CheckBox tipsCheck) {
    // Zero observable fields; each view is assigned once here and keeps whatever the subclass
    // found, which is null if the ID is missing.
    super(component, root, 0);
    this.btnClose = btnClose;
    this.btnPhoneLogin = btnPhoneLogin;
    this.dialogRootLayout = dialogRootLayout;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.layoutCode = layoutCode;
    this.textCodeState = textCodeState;
    this.textLoginState = textLoginState;
    this.textTips = textTips;
    this.tipsCheck = tipsCheck;
  }
}
