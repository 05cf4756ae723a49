/*
 * Holds a back icon and a title text for a detail screen; both are set once in the constructor and
 * never change.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameDetailBinding extends ViewDataBinding {
  public final android.widget.ImageView ivBack;
  public final android.widget.TextView tvTitle;

  protected ActivityGameDetailBinding(Object component, View root, android.widget.ImageView ivBack, android.widget.TextView tvTitle) {
    super(component, root, 0);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }
}
