/*
 * Routes the dialog's cancel and confirm taps to a CommonMultiDialog.ButtonListener. setListener
 * finds both views by id and gives each one a lambda that calls the matching listener method. The
 * other binding callbacks are empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.CommonMultiDialog;

public class DialogMultiImageWordBindingImpl extends DialogMultiImageWordBinding {
  public DialogMultiImageWordBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    root.setTag(null);
    setRootTag(root);
  }

  /** The cancel and confirm buttons call the listener. */
  @Override public void setListener(CommonMultiDialog.ButtonListener listener) {
    mListener = listener;
    // Each lambda captures the argument passed here, so calling setListener again replaces both
    // click listeners with ones bound to the new listener.
    getRoot().findViewById(R.id.dialog_multi_cancel_tv).setOnClickListener(v -> listener.onCancelClick());
    getRoot().findViewById(R.id.dialog_multi_success_cv).setOnClickListener(v -> listener.onConfirmClick());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
