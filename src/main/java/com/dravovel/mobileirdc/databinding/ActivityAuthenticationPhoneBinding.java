/*
 * Declares the views of a phone-update screen: toolbar, back icon, a phone text, a name input,
 * another text view, and a submit text inside a CardView, plus a handler slot. Only the subclass
 * writes the handler, in setHandler, which both stores it and connects it to views; getHandler
 * reads it back.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.AuthenticationPhoneActivity;

public abstract class ActivityAuthenticationPhoneBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final ImageView ivBack;
  public final TextView authenticationUpdatePhoneTv;
  public final EditText authenticationUpdateNameEt;
  public final TextView authenticationPhoneGetTv;
  public final CardView authenticationSubmitCv;
  public final TextView authenticationSubmitTv;
  /**
   * Null until setHandler has run.
   */
  protected AuthenticationPhoneActivity.FinishHandler mHandler;

  /**
   * Seven views in the order the subclass finds them; several share the TextView type, so swapping
   * two of them compiles without complaint, and any field is null when its id is absent from the
   * layout.
   */
  protected ActivityAuthenticationPhoneBinding(Object component, View root, Toolbar toolbar, ImageView ivBack, TextView authenticationUpdatePhoneTv, EditText authenticationUpdateNameEt, TextView authenticationPhoneGetTv, CardView authenticationSubmitCv, TextView authenticationSubmitTv) {
    super(component, root, 0);
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.authenticationUpdatePhoneTv = authenticationUpdatePhoneTv;
    this.authenticationUpdateNameEt = authenticationUpdateNameEt;
    this.authenticationPhoneGetTv = authenticationPhoneGetTv;
    this.authenticationSubmitCv = authenticationSubmitCv;
    this.authenticationSubmitTv = authenticationSubmitTv;
  }

  /**
   * Implementations store the handler in mHandler and attach it to views in the same call.
   */
  public abstract void setHandler(AuthenticationPhoneActivity.FinishHandler handler);

  public AuthenticationPhoneActivity.FinishHandler getHandler() { return mHandler; }
}
