/*
 * Base binding for the exit-without-editing dialog; it exposes no views and watches zero
 * observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogExitWithoutEditingBinding extends ViewDataBinding {
  protected DialogExitWithoutEditingBinding(Object component, View root) {
    super(component, root, 0);
  }
}
