/*
 * Abstract binding with no views, variables or observable fields, so it only forwards the root
 * upward.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentKeyEditMouseBinding extends ViewDataBinding {
  protected FragmentKeyEditMouseBinding(Object component, View root) {
    super(component, root, 0);
  }
}
