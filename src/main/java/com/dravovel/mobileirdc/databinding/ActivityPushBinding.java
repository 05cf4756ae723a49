/*
 * Base binding for the push layout, with no view fields and no observed fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPushBinding extends ViewDataBinding {
  protected ActivityPushBinding(Object component, View root) {
    super(component, root, 0);
  }
}
