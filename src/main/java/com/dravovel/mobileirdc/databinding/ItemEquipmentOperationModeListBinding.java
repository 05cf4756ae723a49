/*
 * Base binding for an equipment-operation-mode list row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEquipmentOperationModeListBinding extends ViewDataBinding {
  protected ItemEquipmentOperationModeListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
