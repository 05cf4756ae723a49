/*
 * Exposes the account screen's toolbar, back icon, bound-phone text and change-phone text, with a
 * click handler that the subclass wires up; getClick returns whatever setClick last stored.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.AccountManageActivity;

public abstract class ActivityAccountManageBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final ImageView ivBack;
  public final TextView tvAccountBindPhone;
  public final TextView tvChangePhone;
  /**
   * Null until setClick runs. The listeners capture the handler that was passed, not this field.
   */
  protected AccountManageActivity.ClickHandler mClick;

  protected ActivityAccountManageBinding(Object component, View root, Toolbar toolbar, ImageView ivBack, TextView tvAccountBindPhone, TextView tvChangePhone) {
    super(component, root, 0);
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.tvAccountBindPhone = tvAccountBindPhone;
    this.tvChangePhone = tvChangePhone;
  }

  public abstract void setClick(AccountManageActivity.ClickHandler click);

  public AccountManageActivity.ClickHandler getClick() { return mClick; }
}
