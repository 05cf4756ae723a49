/*
 * Base binding for an operation-mode list row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGameOperationModeListBinding extends ViewDataBinding {
  protected ItemGameOperationModeListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
