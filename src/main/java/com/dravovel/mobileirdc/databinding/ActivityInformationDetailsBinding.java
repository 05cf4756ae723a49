/*
 * Base binding for the information details screen; it exposes no views and tracks no observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInformationDetailsBinding extends ViewDataBinding {
  protected ActivityInformationDetailsBinding(Object component, View root) {
    super(component, root, 0);
  }
}
