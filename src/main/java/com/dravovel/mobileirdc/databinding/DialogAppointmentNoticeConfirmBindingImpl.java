/*
 * Concrete appointment-notice binding that passes the title view to the base. On each
 * setClickListener call it looks up the cancel and to_see views again from the root and points
 * both at the listener's onClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog.ClickListener;

public class DialogAppointmentNoticeConfirmBindingImpl extends DialogAppointmentNoticeConfirmBinding {
  public DialogAppointmentNoticeConfirmBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.title));
    root.setTag(null);
    setRootTag(root);
  }

  /** Cancel and "to see" call the listener's onClick(view) when tapped. */
  @Override public void setClickListener(ClickListener clickListener) {
    mClickListener = clickListener;
    // A null listener removes the handlers. If either id is missing from the layout, findViewById
    // returns null and the call throws NullPointerException.
    getRoot().findViewById(R.id.cancel).setOnClickListener(clickListener == null ? null : clickListener::onClick);
    getRoot().findViewById(R.id.to_see).setOnClickListener(clickListener == null ? null : clickListener::onClick);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
