/*
 * Wires the confirm and cancel views to one handler method. setClickHandler builds a single
 * listener from onViewClick and sets it on both, so the handler must tell them apart by the
 * clicked View. The handler is not stored, so it cannot be read back from the binding.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog;

public class DialogOffMachineSettlementBindingImpl extends DialogOffMachineSettlementBinding {
  public DialogOffMachineSettlementBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.banner_container), root.findViewById(R.id.current_control_online_time),
        root.findViewById(R.id.confirm), root.findViewById(R.id.cancel));
    root.setTag(null);
    setRootTag(root);
  }

  /** android:onClick="@{clickHandler::onViewClick}" on confirm and cancel. */
  @Override public void setClickHandler(OffMachineSettlementDialog.ClickHandler clickHandler) {
    // A null handler yields a null listener, which clears clicks on both views.
    View.OnClickListener listener = clickHandler == null ? null : clickHandler::onViewClick;
    confirm.setOnClickListener(listener);
    cancel.setOnClickListener(listener);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
