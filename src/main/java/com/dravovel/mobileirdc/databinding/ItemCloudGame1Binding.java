/*
 * Abstract item binding that exposes no views and declares no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCloudGame1Binding extends ViewDataBinding {
  protected ItemCloudGame1Binding(Object component, View root) {
    super(component, root, 0);
  }
}
