/*
 * Abstract binding for the phone verification layout, exposing nine views: a login button, the
 * dialog root, phone and code inputs, the code row, three state labels and a top background view.
 * It declares no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVerifyPhoneBinding extends ViewDataBinding {
  public final TextView btnPhoneLogin;
  public final ViewGroup dialogRootLayout;
  public final EditText editCode;
  public final EditText editPhone;
  public final LinearLayout layoutCode;
  public final TextView textCodeErrorState;
  public final TextView textCodeState;
  public final TextView textPhoneErrorState;
  public final View viewTopBg;

  protected FragmentVerifyPhoneBinding(Object component, View root, TextView btnPhoneLogin, ViewGroup dialogRootLayout, EditText editCode, EditText editPhone, LinearLayout layoutCode, TextView textCodeErrorState, TextView textCodeState, TextView textPhoneErrorState, View viewTopBg) {
    // Zero observable fields; each view is stored once here and is null when the subclass found no
    // view for its ID.
    super(component, root, 0);
    this.btnPhoneLogin = btnPhoneLogin;
    this.dialogRootLayout = dialogRootLayout;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.layoutCode = layoutCode;
    this.textCodeErrorState = textCodeErrorState;
    this.textCodeState = textCodeState;
    this.textPhoneErrorState = textPhoneErrorState;
    this.viewTopBg = viewTopBg;
  }
}
