/*
 * Declares the views of an account-cancellation submit screen (toolbar, back icon and submit
 * button) plus the click-handler slot that the subclass fills in.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity;

public abstract class ActivityCancelAccountSubmitBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final ImageView ivBack;
  public final Button btnSubmit;
  /**
   * Set only through the subclass's setClickHandler; getClickHandler returns null before the first
   * call.
   */
  protected CancelAccountSubmitActivity.ClickHandler mClickHandler;

  protected ActivityCancelAccountSubmitBinding(Object component, View root, Toolbar toolbar, ImageView ivBack, Button btnSubmit) {
    super(component, root, 0);
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.btnSubmit = btnSubmit;
  }

  /**
   * Implementations both store the handler and attach it to the back icon and submit button.
   */
  public abstract void setClickHandler(CancelAccountSubmitActivity.ClickHandler clickHandler);

  public CancelAccountSubmitActivity.ClickHandler getClickHandler() { return mClickHandler; }
}
