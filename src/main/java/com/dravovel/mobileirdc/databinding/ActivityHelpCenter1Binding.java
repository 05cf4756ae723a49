/*
 * Exposes the first help center layout's toolbar, title, back button and a linear container as
 * public final fields, assigned once when the binding is built.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpCenter1Binding extends ViewDataBinding {
  public final View toolbar;
  public final LinearLayout webContainer;
  public final TextView toolbarTitle;
  public final View backButton;

  protected ActivityHelpCenter1Binding(Object component, View root, View toolbar, LinearLayout webContainer,
      TextView toolbarTitle, View backButton) {
    // Zero means no observable fields are tracked for this layout.
    super(component, root, 0);
    this.toolbar = toolbar;
    this.webContainer = webContainer;
    this.toolbarTitle = toolbarTitle;
    this.backButton = backButton;
  }
}
