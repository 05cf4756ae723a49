/*
 * Base binding for a layout that exposes no child views and no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCloudGame5Binding extends ViewDataBinding {
  protected ItemCloudGame5Binding(Object component, View root) {
    super(component, root, 0);
  }
}
