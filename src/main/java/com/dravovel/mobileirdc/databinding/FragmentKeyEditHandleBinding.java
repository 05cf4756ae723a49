/*
 * Abstract binding with no exposed views, variables or watched fields; its subclass only registers
 * itself on the root.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentKeyEditHandleBinding extends ViewDataBinding {
  protected FragmentKeyEditHandleBinding(Object component, View root) {
    super(component, root, 0);
  }
}
