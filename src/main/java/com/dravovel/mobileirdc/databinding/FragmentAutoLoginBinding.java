/*
 * Base binding for a fragment layout that exposes a close image, a phone-login text, a root
 * container, a banner image, two further text views, a check box and an agreement text. The fields
 * are set once in the constructor and no variables are declared, so callers attach behaviour
 * directly to these views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAutoLoginBinding extends ViewDataBinding {
  public final ImageView btnClose;
  public final TextView btnPhoneLogin;
  public final ViewGroup dialogRootLayout;
  public final ImageView ivBanner;
  public final TextView layoutQq;
  public final TextView layoutWeixin;
  public final CheckBox tipsCheck;
  public final TextView tvAgreement;

  protected FragmentAutoLoginBinding(Object component, View root, ImageView btnClose, TextView btnPhoneLogin, ViewGroup dialogRootLayout, ImageView ivBanner, TextView layoutQq, TextView layoutWeixin, CheckBox tipsCheck, TextView tvAgreement) {
    super(component, root, 0);
    this.btnClose = btnClose;
    this.btnPhoneLogin = btnPhoneLogin;
    this.dialogRootLayout = dialogRootLayout;
    this.ivBanner = ivBanner;
    this.layoutQq = layoutQq;
    this.layoutWeixin = layoutWeixin;
    this.tipsCheck = tipsCheck;
    this.tvAgreement = tvAgreement;
  }
}
