/*
 * Holds the teenagers password screen's title area, back icon, title text and code input layout as
 * final fields, set once by the constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.view.InputCodeLayout;

public abstract class ActivityTeenagersPasswordBinding extends ViewDataBinding {
  public final View vTitle;
  public final ImageView ivBack;
  public final TextView tvTitle;
  public final InputCodeLayout inputCodeLayout;

  protected ActivityTeenagersPasswordBinding(Object component, View root, View vTitle, ImageView ivBack, TextView tvTitle, InputCodeLayout inputCodeLayout) {
    // No observable fields are tracked, so the count is zero.
    super(component, root, 0);
    this.vTitle = vTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.inputCodeLayout = inputCodeLayout;
  }
}
