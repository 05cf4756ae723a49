/*
 * Concrete verification binding: it finds nine views by ID, passes them up in parameter order and
 * registers itself on the root.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class FragmentVerifyPhoneBindingImpl extends FragmentVerifyPhoneBinding {
  public FragmentVerifyPhoneBindingImpl(DataBindingComponent component, View root) {
    // Three TextViews and two EditTexts share types, so only the argument order matches
    // text_code_error_state, text_code_state and text_phone_error_state to their fields.
    super(component, root, root.findViewById(R.id.btn_phone_login), root.findViewById(R.id.dialog_root_layout), root.findViewById(R.id.edit_code), root.findViewById(R.id.edit_phone), root.findViewById(R.id.layout_code), root.findViewById(R.id.text_code_error_state), root.findViewById(R.id.text_code_state), root.findViewById(R.id.text_phone_error_state), root.findViewById(R.id.view_top_bg));
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
