/*
 * Declares a binding with no view fields and no observable fields; only the root view is exposed.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditAccountNumberBinding extends ViewDataBinding {
  protected ActivityEditAccountNumberBinding(Object component, View root) {
    super(component, root, 0);
  }
}
