/*
 * Base binding for the authentication dialog that holds its close, authenticate and teenagers
 * views as public final fields. It defines no click handler, variable or getter of its own.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAuthenticationBinding extends ViewDataBinding {
  public final View closeButton;
  public final View authenticateButton;
  public final View teenagersButton;

  protected DialogAuthenticationBinding(Object component, View root, View closeButton, View authenticateButton, View teenagersButton) {
    super(component, root, 0);
    this.closeButton = closeButton;
    this.authenticateButton = authenticateButton;
    this.teenagersButton = teenagersButton;
  }
}
