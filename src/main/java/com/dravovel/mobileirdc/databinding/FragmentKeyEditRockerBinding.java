/*
 * Abstract binding with no exposed views or variables and zero watched fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentKeyEditRockerBinding extends ViewDataBinding {
  protected FragmentKeyEditRockerBinding(Object component, View root) {
    super(component, root, 0);
  }
}
