/*
 * Bare abstract binding with no views or variables; 0 observable fields are tracked.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemToolbarBinding extends ViewDataBinding {
  protected ItemToolbarBinding(Object component, View root) {
    super(component, root, 0);
  }
}
