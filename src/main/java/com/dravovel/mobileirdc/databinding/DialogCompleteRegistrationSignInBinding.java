/*
 * Base binding for the complete-registration sign-in dialog; it exposes no views and watches zero
 * observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCompleteRegistrationSignInBinding extends ViewDataBinding {
  protected DialogCompleteRegistrationSignInBinding(Object component, View root) {
    super(component, root, 0);
  }
}
