/*
 * Base binding for the buy-own-version dialog; it exposes no views and watches zero observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBuyOwnVersionBinding extends ViewDataBinding {
  protected DialogBuyOwnVersionBinding(Object component, View root) {
    super(component, root, 0);
  }
}
