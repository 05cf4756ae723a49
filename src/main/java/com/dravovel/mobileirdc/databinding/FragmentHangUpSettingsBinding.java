/*
 * Abstract binding for a layout with no exposed views, variables or observed fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHangUpSettingsBinding extends ViewDataBinding {
  protected FragmentHangUpSettingsBinding(Object component, View root) {
    super(component, root, 0);
  }
}
