/*
 * Abstract binding that exposes no views and declares no variables; it passes zero observable
 * field slots up.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentKeyEditKeyboardBinding extends ViewDataBinding {
  protected FragmentKeyEditKeyboardBinding(Object component, View root) {
    super(component, root, 0);
  }
}
