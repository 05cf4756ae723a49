/*
 * Abstract list item binding with no exposed views, variables or observed fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChooseModeListBinding extends ViewDataBinding {
  protected ItemChooseModeListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
