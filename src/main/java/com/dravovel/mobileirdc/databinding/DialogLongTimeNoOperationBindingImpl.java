/*
 * Binds a dialog layout whose only wired view is confirm, which the constructor finds by id and
 * passes to the superclass constructor. setHandler connects taps on that view to the given
 * ClickHandler. All binding work happens inside setHandler, so the data-binding callbacks below
 * are empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.LongTimeNoOperationDialog;

public class DialogLongTimeNoOperationBindingImpl extends DialogLongTimeNoOperationBinding {
  public DialogLongTimeNoOperationBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.confirm));
    root.setTag(null);
    setRootTag(root);
  }

  /** The confirm view calls its handler when tapped. */
  @Override public void setHandler(LongTimeNoOperationDialog.ClickHandler handler) {
    mHandler = handler;
    // A null handler removes the click listener instead of leaving the earlier one attached.
    confirm.setOnClickListener(handler == null ? null : handler::onClick);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
