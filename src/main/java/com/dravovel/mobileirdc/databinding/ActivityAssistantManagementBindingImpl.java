/*
 * Binds a layout holding an account list and an add-account view by finding both under the root
 * and passing them to the parent constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityAssistantManagementBindingImpl extends ActivityAssistantManagementBinding {
  public ActivityAssistantManagementBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(com.dravovel.mobileirdc.R.id.account_list), root.findViewById(com.dravovel.mobileirdc.R.id.add_account));
    // The root's plain tag is cleared first, then setRootTag records this binding on the root so
    // it can be recovered from that view later.
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
