/*
 * Concrete abnormal speed-measurement binding: it finds the speed_cancel and speed_confirm views
 * and passes them to the base. In setClick it forwards taps on either view to the listener's
 * handleClick, passing the tapped view.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.GameSpeedMeasurementAbnormalDialog;

public class DialogGameSpeedMeasurementAbnormalBindingImpl extends DialogGameSpeedMeasurementAbnormalBinding {
  public DialogGameSpeedMeasurementAbnormalBindingImpl(DataBindingComponent component, View root) {
    // Cancel is passed before confirm to match the base constructor's parameter order.
    super(component, root, root.findViewById(R.id.speed_cancel), root.findViewById(R.id.speed_confirm));
    root.setTag(null);
    setRootTag(root);
  }

  /** android:onClick="@{click::handleClick}" on the two buttons. */
  @Override public void setClick(GameSpeedMeasurementAbnormalDialog.ButtonClickListener click) {
    // Built once and shared by both buttons; a null click gives a null listener, which removes the
    // handlers from both.
    View.OnClickListener listener = click == null ? null : click::handleClick;
    speedCancel.setOnClickListener(listener);
    speedConfirm.setOnClickListener(listener);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
