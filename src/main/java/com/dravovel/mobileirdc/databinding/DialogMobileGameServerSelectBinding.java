/*
 * Abstract binding with no variables or view fields; zero observed fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMobileGameServerSelectBinding extends ViewDataBinding {
  protected DialogMobileGameServerSelectBinding(Object component, View root) {
    super(component, root, 0);
  }
}
