/*
 * Base binding type for a layout with no named views or variables, tracking zero observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSign1Binding extends ViewDataBinding {
  protected DialogSign1Binding(Object component, View root) {
    super(component, root, 0);
  }
}
