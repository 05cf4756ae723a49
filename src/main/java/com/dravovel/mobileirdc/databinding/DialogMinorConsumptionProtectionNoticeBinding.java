/*
 * Abstract binding for a layout with no variables or referenced views; zero observed fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMinorConsumptionProtectionNoticeBinding extends ViewDataBinding {
  protected DialogMinorConsumptionProtectionNoticeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
