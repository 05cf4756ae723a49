/*
 * Concrete edit-key-name binding: it finds the input, confirm and default-name views by id and
 * passes them to the base. In setClick it gives both buttons one shared listener that forwards to
 * the handler's onClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog;

public class DialogEditKeyNameTipsBindingImpl extends DialogEditKeyNameTipsBinding {
  public DialogEditKeyNameTipsBindingImpl(DataBindingComponent component, View root) {
    // Arguments follow the base constructor's order: input, confirm, default name.
    super(component, root, root.findViewById(R.id.input_key_name), root.findViewById(R.id.confirm), root.findViewById(R.id.default_name));
    root.setTag(null);
    setRootTag(root);
  }

  /** android:onClick="@{click::onClick}" on the two buttons. */
  @Override public void setClick(EditKeyNameTipsDialog.EditKeyNameClickListener click) {
    // One listener object serves both buttons; it is null when click is null, which removes both
    // listeners.
    View.OnClickListener listener = click == null ? null : click::onClick;
    confirm.setOnClickListener(listener);
    defaultName.setOnClickListener(listener);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
