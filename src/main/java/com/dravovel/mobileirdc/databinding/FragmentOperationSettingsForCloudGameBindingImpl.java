/*
 * Concrete binding that finds the list and the text view by ID, passes them up and registers
 * itself on the root.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class FragmentOperationSettingsForCloudGameBindingImpl extends FragmentOperationSettingsForCloudGameBinding {
  public FragmentOperationSettingsForCloudGameBindingImpl(DataBindingComponent component, View root) {
    // findViewById returns null for an ID absent from the inflated layout, which leaves that field
    // null.
    super(component, root, root.findViewById(R.id.mode_list), root.findViewById(R.id.edit_handle));
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
