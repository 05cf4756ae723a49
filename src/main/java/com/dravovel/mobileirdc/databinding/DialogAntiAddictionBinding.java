/*
 * Base binding for the anti-addiction dialog that holds only the confirm-click handler. The
 * subclass stores that handler in mClick from setClick, and getClick returns it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.dialog.AntiAddictionDialog.ConfirmClickListener;

public abstract class DialogAntiAddictionBinding extends ViewDataBinding {
  protected ConfirmClickListener mClick;

  protected DialogAntiAddictionBinding(Object component, View root) {
    super(component, root, 0);
  }

  public abstract void setClick(ConfirmClickListener click);

  public ConfirmClickListener getClick() { return mClick; }
}
