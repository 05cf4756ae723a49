/*
 * Exposes the web screen's content text, title text and a frame container as final fields assigned
 * once by the constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  public final TextView contentView;
  public final TextView titleView;
  public final FrameLayout webContainer;

  protected ActivityWebBinding(Object component, View root, TextView contentView, TextView titleView,
      FrameLayout webContainer) {
    // Zero observable fields are tracked for this layout.
    super(component, root, 0);
    this.contentView = contentView;
    this.titleView = titleView;
    this.webContainer = webContainer;
  }
}
