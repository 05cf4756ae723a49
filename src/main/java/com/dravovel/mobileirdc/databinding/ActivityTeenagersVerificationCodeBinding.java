/*
 * Holds the teenagers verification code screen's title bar, back icon, code input, SMS request
 * button and verify button, plus a click handler. Subclasses wire the handler through setClick,
 * and getClick returns it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersVerificationCodeActivity;

public abstract class ActivityTeenagersVerificationCodeBinding extends ViewDataBinding {
  public final View titleBar;
  public final ImageView ivBack;
  public final EditText edittextCode;
  public final Button button;
  public final Button buttonVerify;
  /**
   * The last handler passed to setClick; it is null until then.
   */
  protected TeenagersVerificationCodeActivity.ClickHandler mClick;

  protected ActivityTeenagersVerificationCodeBinding(Object component, View root, View titleBar, ImageView ivBack, EditText edittextCode, Button button, Button buttonVerify) {
    super(component, root, 0);
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.edittextCode = edittextCode;
    this.button = button;
    this.buttonVerify = buttonVerify;
  }

  /**
   * The implementation shown stores the handler and sets or clears the listeners together.
   */
  public abstract void setClick(TeenagersVerificationCodeActivity.ClickHandler click);

  public TeenagersVerificationCodeActivity.ClickHandler getClick() { return mClick; }
}
