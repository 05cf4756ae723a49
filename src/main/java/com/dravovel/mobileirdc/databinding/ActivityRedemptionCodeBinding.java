/*
 * Exposes the redemption code screen's back and submit views and keeps the screen's click handler.
 * Subclasses install the handler through setClickHandler, and getClickHandler reads it back.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity;

public abstract class ActivityRedemptionCodeBinding extends ViewDataBinding {
  public final View tvBack;
  public final View btnSubmit;

  /**
   * The last handler given to setClickHandler; it is null until that call.
   */
  protected RedemptionCodeActivity.ClickHandler mClickHandler;

  protected ActivityRedemptionCodeBinding(Object component, View root, View tvBack, View btnSubmit) {
    super(component, root, 0);
    this.tvBack = tvBack;
    this.btnSubmit = btnSubmit;
  }

  public abstract void setClickHandler(RedemptionCodeActivity.ClickHandler clickHandler);

  public RedemptionCodeActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }
}
