/*
 * Base binding for a layout that exposes no child views and no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCloudGame3Binding extends ViewDataBinding {
  protected ItemCloudGame3Binding(Object component, View root) {
    super(component, root, 0);
  }
}
