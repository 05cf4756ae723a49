/*
 * Base binding for the appointment-notice confirmation dialog. It exposes the title text view and
 * keeps the click listener that setClickListener stores and getClickListener returns.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog.ClickListener;

public abstract class DialogAppointmentNoticeConfirmBinding extends ViewDataBinding {
  public final TextView title;
  /**
   * Null until setClickListener is called.
   */
  protected ClickListener mClickListener;

  protected DialogAppointmentNoticeConfirmBinding(Object component, View root, TextView title) {
    super(component, root, 0);
    this.title = title;
  }

  public abstract void setClickListener(ClickListener clickListener);

  public ClickListener getClickListener() { return mClickListener; }
}
