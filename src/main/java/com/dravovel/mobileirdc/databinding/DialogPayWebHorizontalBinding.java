/*
 * Abstract binding exposing only a FrameLayout container as a final field; the caller adds
 * whatever it hosts.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPayWebHorizontalBinding extends ViewDataBinding {
  public final FrameLayout webContainer;

  protected DialogPayWebHorizontalBinding(Object component, View root, FrameLayout webContainer) {
    super(component, root, 0);
    this.webContainer = webContainer;
  }
}
