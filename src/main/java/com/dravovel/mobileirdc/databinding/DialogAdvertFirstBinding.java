/*
 * Base binding for the first-advert dialog; it declares no views and watches no observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAdvertFirstBinding extends ViewDataBinding {
  protected DialogAdvertFirstBinding(Object component, View root) {
    super(component, root, 0);
  }
}
