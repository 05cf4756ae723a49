/*
 * Abstract binding that exposes no views and watches no observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOperationSettingsBinding extends ViewDataBinding {
  protected FragmentOperationSettingsBinding(Object component, View root) {
    super(component, root, 0);
  }
}
