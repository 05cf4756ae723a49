/*
 * Holds the system setting screen's back icon and its six text entries, for account management,
 * real name, teenagers, about the app, account cancellation and logout, as final fields set once
 * by the constructor. Click handling is left to the code that owns the binding.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final TextView tvAccountManage;
  public final TextView tvRealName;
  public final TextView tvTeenagers;
  public final TextView tvAboutApp;
  public final TextView tvCancelAccount;
  public final TextView tvLogout;

  protected ActivitySystemSettingBinding(Object component, View root, ImageView ivBack, TextView tvAccountManage, TextView tvRealName, TextView tvTeenagers, TextView tvAboutApp, TextView tvCancelAccount, TextView tvLogout) {
    // Zero is the number of observable fields this layout tracks.
    super(component, root, 0);
    this.ivBack = ivBack;
    this.tvAccountManage = tvAccountManage;
    this.tvRealName = tvRealName;
    this.tvTeenagers = tvTeenagers;
    this.tvAboutApp = tvAboutApp;
    this.tvCancelAccount = tvCancelAccount;
    this.tvLogout = tvLogout;
  }
}
