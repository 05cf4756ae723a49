/*
 * Abstract binding with no views, variables or observed fields exposed.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMobileirdcBinding extends ViewDataBinding {
  protected FragmentMobileirdcBinding(Object component, View root) {
    super(component, root, 0);
  }
}
