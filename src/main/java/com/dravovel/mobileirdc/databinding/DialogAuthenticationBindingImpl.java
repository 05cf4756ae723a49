/*
 * Concrete authentication binding that finds the close, authenticate and teenagers views by id and
 * passes them to the base; it binds no variables and attaches no listeners.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class DialogAuthenticationBindingImpl extends DialogAuthenticationBinding {
  public DialogAuthenticationBindingImpl(DataBindingComponent component, View root) {
    // The base constructor takes the three views by position, so swapping arguments would swap the
    // public fields.
    super(component, root,
        root.findViewById(R.id.close_button),
        root.findViewById(R.id.authenticate_button),
        root.findViewById(R.id.teenagers_button));
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
