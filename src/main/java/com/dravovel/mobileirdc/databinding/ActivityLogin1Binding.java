/*
 * Base binding for the first login layout, holding no view references and no observed fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogin1Binding extends ViewDataBinding {
  protected ActivityLogin1Binding(Object component, View root) {
    super(component, root, 0);
  }
}
