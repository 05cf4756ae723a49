/*
 * Base binding for a key-tab row that exposes no child views and no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemKeyTabListBinding extends ViewDataBinding {
  protected ItemKeyTabListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
