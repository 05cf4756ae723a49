/*
 * Holds the teenagers screen's title area, back icon, state label, switch image, action button and
 * change-password button, plus the screen's click handler. Subclasses attach the handler to the
 * views through setClickHandler, and getClickHandler returns it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity;

public abstract class ActivityTeenagersBinding extends ViewDataBinding {
  public final View vTitle;
  public final ImageView ivBack;
  public final TextView tvTeenagersState;
  public final ImageView switchIv;
  public final TextView tvButton;
  public final TextView buttonChangePassword;
  /**
   * The last handler passed to setClickHandler; it is null until that call.
   */
  protected TeenagersActivity.ClickHandler mClickHandler;

  protected ActivityTeenagersBinding(Object component, View root, View vTitle, ImageView ivBack, TextView tvTeenagersState, ImageView switchIv, TextView tvButton, TextView buttonChangePassword) {
    super(component, root, 0);
    this.vTitle = vTitle;
    this.ivBack = ivBack;
    this.tvTeenagersState = tvTeenagersState;
    this.switchIv = switchIv;
    this.tvButton = tvButton;
    this.buttonChangePassword = buttonChangePassword;
  }

  /**
   * The implementation shown stores the handler and attaches or clears the click listeners in one
   * step.
   */
  public abstract void setClickHandler(TeenagersActivity.ClickHandler clickHandler);

  public TeenagersActivity.ClickHandler getClickHandler() { return mClickHandler; }
}
