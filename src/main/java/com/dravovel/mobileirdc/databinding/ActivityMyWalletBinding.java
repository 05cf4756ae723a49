/*
 * Base binding for the wallet screen; it holds no view references and observes nothing.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  protected ActivityMyWalletBinding(Object component, View root) {
    super(component, root, 0);
  }
}
