/*
 * Base binding for the task center screen, with no view references and no observed fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTaskCenterBinding extends ViewDataBinding {
  protected ActivityTaskCenterBinding(Object component, View root) {
    super(component, root, 0);
  }
}
