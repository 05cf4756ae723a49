/*
 * Base binding for the welcome layout; it exposes no views and watches zero observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  protected ActivityWelcomeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
