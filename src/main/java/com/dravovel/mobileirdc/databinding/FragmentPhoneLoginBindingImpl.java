/*
 * Concrete phone login binding: it finds ten views by ID in the root, passes them up and registers
 * itself on the root.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding {
  public FragmentPhoneLoginBindingImpl(DataBindingComponent component, View root) {
    // Order must match the superclass parameters: editCode and editPhone are both EditTexts, so
    // swapping their IDs compiles yet crosses the fields.
    super(component, root, root.findViewById(R.id.btn_close), root.findViewById(R.id.btn_phone_login), root.findViewById(R.id.dialog_root_layout), root.findViewById(R.id.edit_code), root.findViewById(R.id.edit_phone), root.findViewById(R.id.layout_code), root.findViewById(R.id.text_code_state), root.findViewById(R.id.text_login_state), root.findViewById(R.id.text_tips), root.findViewById(R.id.tips_check));
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
