/*
 * Abstract binding for a layout with no variables and no referenced views; the zero means no
 * observed fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMinorConsumptionProtectionBinding extends ViewDataBinding {
  protected DialogMinorConsumptionProtectionBinding(Object component, View root) {
    super(component, root, 0);
  }
}
