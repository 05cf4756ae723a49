/*
 * Base binding for the verification code screen; it exposes no views and observes no fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVerificationCodeBinding extends ViewDataBinding {
  protected ActivityVerificationCodeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
