/*
 * Bare abstract binding with no views or variables; 0 observable fields are tracked.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWheelItemListBinding extends ViewDataBinding {
  protected ItemWheelItemListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
