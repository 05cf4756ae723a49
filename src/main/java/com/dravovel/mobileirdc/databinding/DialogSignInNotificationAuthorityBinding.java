/*
 * Base binding that holds two views from the layout, confirm and cancel, and tracks no observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSignInNotificationAuthorityBinding extends ViewDataBinding {
  public final View confirm;
  public final View cancel;

  /**
   * Takes views the subclass has already found; either may be null if its id is absent.
   */
  protected DialogSignInNotificationAuthorityBinding(Object component, View root, View confirm, View cancel) {
    super(component, root, 0);
    this.confirm = confirm;
    this.cancel = cancel;
  }
}
