/*
 * Concrete game-started feedback binding that finds the close, qr_code and save views by id,
 * passes them to the base, and attaches no listeners or bindings of its own.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogGameStartedFeedbackBindingImpl extends DialogGameStartedFeedbackBinding {
  public DialogGameStartedFeedbackBindingImpl(DataBindingComponent component, View root) {
    // Uses the fully qualified R class because this file does not import it.
    super(component, root, root.findViewById(com.dravovel.mobileirdc.R.id.close),
        root.findViewById(com.dravovel.mobileirdc.R.id.qr_code), root.findViewById(com.dravovel.mobileirdc.R.id.save));
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
