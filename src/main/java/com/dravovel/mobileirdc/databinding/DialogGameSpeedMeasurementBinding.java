/*
 * Base binding for the speed-measurement dialog; it exposes no views and watches zero observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGameSpeedMeasurementBinding extends ViewDataBinding {
  protected DialogGameSpeedMeasurementBinding(Object component, View root) {
    super(component, root, 0);
  }
}
