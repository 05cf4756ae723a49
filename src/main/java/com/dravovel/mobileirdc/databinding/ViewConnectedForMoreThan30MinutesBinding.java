/*
 * Bare abstract binding with no views or variables; the 0 passed up to ViewDataBinding means no
 * observable fields are tracked.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ViewConnectedForMoreThan30MinutesBinding extends ViewDataBinding {
  protected ViewConnectedForMoreThan30MinutesBinding(Object component, View root) {
    super(component, root, 0);
  }
}
