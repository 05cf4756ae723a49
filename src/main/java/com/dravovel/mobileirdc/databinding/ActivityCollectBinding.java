/*
 * Declares a binding with no view references and no observable fields, exposing only the root
 * view.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectBinding extends ViewDataBinding {
  protected ActivityCollectBinding(Object component, View root) {
    super(component, root, 0);
  }
}
