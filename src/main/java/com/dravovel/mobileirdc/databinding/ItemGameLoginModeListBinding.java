/*
 * Base binding for a login-mode list row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGameLoginModeListBinding extends ViewDataBinding {
  protected ItemGameLoginModeListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
