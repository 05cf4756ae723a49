/*
 * Base binding for the suspended-bar guide dialog; it exposes no views and watches zero observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGuideSuspendedBarBinding extends ViewDataBinding {
  protected DialogGuideSuspendedBarBinding(Object component, View root) {
    super(component, root, 0);
  }
}
