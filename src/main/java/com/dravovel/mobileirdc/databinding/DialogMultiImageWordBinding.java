/*
 * Abstract binding holding a ButtonListener, which the subclass's setListener stores in mListener
 * and attaches to the layout's two buttons.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.dialog.CommonMultiDialog;

public abstract class DialogMultiImageWordBinding extends ViewDataBinding {
  protected CommonMultiDialog.ButtonListener mListener;

  protected DialogMultiImageWordBinding(Object component, View root) {
    super(component, root, 0);
  }

  public abstract void setListener(CommonMultiDialog.ButtonListener listener);
}
