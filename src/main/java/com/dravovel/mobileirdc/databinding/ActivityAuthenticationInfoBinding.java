/*
 * Declares the views of an identity-info screen and a slot for its click handler; the subclass
 * decides how setClick wires the handler into the views, and getClick returns whatever setClick
 * stored last.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.AuthenticationInfoActivity;

public abstract class ActivityAuthenticationInfoBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final ImageView ivBack;
  public final TextView authenticationInfoNameTv;
  public final TextView authenticationInfoCardTv;
  public final TextView tvUpdate;
  /**
   * Written only by the subclass's setClick, and null until that has been called.
   */
  protected AuthenticationInfoActivity.ClickHandler mClick;

  protected ActivityAuthenticationInfoBinding(Object component, View root, Toolbar toolbar, ImageView ivBack, TextView authenticationInfoNameTv, TextView authenticationInfoCardTv, TextView tvUpdate) {
    super(component, root, 0);
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.authenticationInfoNameTv = authenticationInfoNameTv;
    this.authenticationInfoCardTv = authenticationInfoCardTv;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Left abstract so that storing the handler and attaching listeners happen in a single call.
   */
  public abstract void setClick(AuthenticationInfoActivity.ClickHandler click);

  public AuthenticationInfoActivity.ClickHandler getClick() { return mClick; }
}
