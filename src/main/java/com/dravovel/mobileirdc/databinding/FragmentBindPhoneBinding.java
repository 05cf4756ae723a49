/*
 * Base binding for a fragment layout with two edit fields, a code row container, two state texts,
 * a top background view, a root container and a login text view. It holds only view references and
 * declares no variables or observable fields, so text and state changes are made by callers
 * through these fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  public final TextView btnPhoneLogin;
  public final ViewGroup dialogRootLayout;
  public final EditText editCode;
  public final EditText editPhone;
  public final LinearLayout layoutCode;
  public final TextView textCodeState;
  public final TextView textLoginState;
  public final View viewTopBg;

  protected FragmentBindPhoneBinding(Object component, View root, TextView btnPhoneLogin, ViewGroup dialogRootLayout, EditText editCode, EditText editPhone, LinearLayout layoutCode, TextView textCodeState, TextView textLoginState, View viewTopBg) {
    super(component, root, 0);
    this.btnPhoneLogin = btnPhoneLogin;
    this.dialogRootLayout = dialogRootLayout;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.layoutCode = layoutCode;
    this.textCodeState = textCodeState;
    this.textLoginState = textLoginState;
    this.viewTopBg = viewTopBg;
  }
}
