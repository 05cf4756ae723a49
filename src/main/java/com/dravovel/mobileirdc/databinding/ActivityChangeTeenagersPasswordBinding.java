/*
 * Declares the views of a teenager-mode password screen (a title area, back icon, title text, an
 * InputCodeLayout and a forget-password text) plus a handler slot. The subclass's setClickHandler
 * stores the handler and wires it to the back icon and the forget-password text.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity;
import com.dravovel.mobileirdc.ui.view.InputCodeLayout;

public abstract class ActivityChangeTeenagersPasswordBinding extends ViewDataBinding {
  public final View vTitle;
  public final ImageView ivBack;
  public final TextView tvTitle;
  public final InputCodeLayout inputCodeLayout;
  public final TextView buttonForgetPassword;
  /**
   * Null until setClickHandler has run.
   */
  protected ChangeTeenagersPasswordActivity.ClickHandler mClickHandler;

  /**
   * vTitle is typed as plain View, so the layout may place any view class under that id.
   */
  protected ActivityChangeTeenagersPasswordBinding(Object component, View root, View vTitle, ImageView ivBack, TextView tvTitle, InputCodeLayout inputCodeLayout, TextView buttonForgetPassword) {
    super(component, root, 0);
    this.vTitle = vTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.inputCodeLayout = inputCodeLayout;
    this.buttonForgetPassword = buttonForgetPassword;
  }

  /**
   * Implementations store the handler and attach its methods as click listeners.
   */
  public abstract void setClickHandler(ChangeTeenagersPasswordActivity.ClickHandler clickHandler);

  public ChangeTeenagersPasswordActivity.ClickHandler getClickHandler() { return mClickHandler; }
}
