/*
 * Base binding for a recharge type row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRechargeTypeListBinding extends ViewDataBinding {
  protected ItemRechargeTypeListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
