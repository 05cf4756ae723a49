/*
 * Base binding for a membership type row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOpenMemberTypeListBinding extends ViewDataBinding {
  protected ItemOpenMemberTypeListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
