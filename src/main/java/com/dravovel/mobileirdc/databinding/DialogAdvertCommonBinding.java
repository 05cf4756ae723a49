/*
 * Base binding for the common advert dialog, with no exposed views and zero watched observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAdvertCommonBinding extends ViewDataBinding {
  protected DialogAdvertCommonBinding(Object component, View root) {
    super(component, root, 0);
  }
}
