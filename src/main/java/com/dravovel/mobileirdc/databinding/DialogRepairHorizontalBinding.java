/*
 * Base binding type for a layout with no named views or variables; it tracks zero observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRepairHorizontalBinding extends ViewDataBinding {
  protected DialogRepairHorizontalBinding(Object component, View root) {
    super(component, root, 0);
  }
}
