/*
 * Base binding for a resolution setting row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemResolutionSettingListBinding extends ViewDataBinding {
  protected ItemResolutionSettingListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
