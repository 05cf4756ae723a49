/*
 * Base binding for a screen-setting row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemScreenSettingListBinding extends ViewDataBinding {
  protected ItemScreenSettingListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
