/*
 * Base binding for an equipment-operation-mode row layout that exposes no child views and no
 * variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEquipmentOperationModeForCloudGameListBinding extends ViewDataBinding {
  protected ItemEquipmentOperationModeForCloudGameListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
