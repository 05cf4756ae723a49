/*
 * Base binding for another key-tab row type with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOtherKeyTabListBinding extends ViewDataBinding {
  protected ItemOtherKeyTabListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
