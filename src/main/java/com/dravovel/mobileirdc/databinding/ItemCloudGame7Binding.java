/*
 * Base binding for a layout with no exposed child views and no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCloudGame7Binding extends ViewDataBinding {
  protected ItemCloudGame7Binding(Object component, View root) {
    super(component, root, 0);
  }
}
