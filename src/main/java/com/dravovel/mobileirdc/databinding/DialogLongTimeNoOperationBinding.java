/*
 * Base binding for the long-inactivity dialog that holds its confirm view and an mHandler field
 * for the ClickHandler passed to setHandler, which subclasses implement.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.dialog.LongTimeNoOperationDialog;

public abstract class DialogLongTimeNoOperationBinding extends ViewDataBinding {
  public final View confirm;
  protected LongTimeNoOperationDialog.ClickHandler mHandler;

  protected DialogLongTimeNoOperationBinding(Object component, View root, View confirm) {
    super(component, root, 0);
    this.confirm = confirm;
  }

  public abstract void setHandler(LongTimeNoOperationDialog.ClickHandler handler);
}
