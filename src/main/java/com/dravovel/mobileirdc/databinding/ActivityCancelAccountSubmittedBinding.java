/*
 * Declares the views of a cancellation-submitted screen (a toolbar, a back icon and a button) with
 * no handler slot, so any listeners are set on these public fields by the user.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCancelAccountSubmittedBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final ImageView ivBack;
  public final Button btnCancelCancellation;

  protected ActivityCancelAccountSubmittedBinding(Object component, View root, Toolbar toolbar, ImageView ivBack, Button btnCancelCancellation) {
    // Zero watched fields: the binding never refreshes these views on its own.
    super(component, root, 0);
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.btnCancelCancellation = btnCancelCancellation;
  }
}
