/*
 * Abstract binding with no variables or views; zero observed fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogOpenMemberForArchiveBinding extends ViewDataBinding {
  protected DialogOpenMemberForArchiveBinding(Object component, View root) {
    super(component, root, 0);
  }
}
