/*
 * Base binding type for a layout with no named views or variables; it tracks zero observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSelectGameLoginModeBinding extends ViewDataBinding {
  protected DialogSelectGameLoginModeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
