/*
 * Base binding for the account-deletion confirmation dialog; it holds no views and watches no
 * observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAccountDeleteConfirmBinding extends ViewDataBinding {
  protected DialogAccountDeleteConfirmBinding(Object component, View root) {
    super(component, root, 0);
  }
}
