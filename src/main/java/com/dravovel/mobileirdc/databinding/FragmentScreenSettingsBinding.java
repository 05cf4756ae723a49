/*
 * Abstract binding with no exposed views, no variables and no watched fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentScreenSettingsBinding extends ViewDataBinding {
  protected FragmentScreenSettingsBinding(Object component, View root) {
    super(component, root, 0);
  }
}
