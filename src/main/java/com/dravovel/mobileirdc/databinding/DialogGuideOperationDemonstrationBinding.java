/*
 * Base binding for the operation-demonstration guide dialog; it exposes no views and watches zero
 * observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGuideOperationDemonstrationBinding extends ViewDataBinding {
  protected DialogGuideOperationDemonstrationBinding(Object component, View root) {
    super(component, root, 0);
  }
}
