/*
 * Bare abstract binding with no views or variables; passing 0 to ViewDataBinding tracks no
 * observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectedCollectionGameListBinding extends ViewDataBinding {
  protected ItemSelectedCollectionGameListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
