/*
 * Binds the new-phone layout. The constructor finds each view by id and tags the root, and
 * setActionHandler turns handler methods into click listeners.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.AccountChangeNewPhoneActivity;

public class ActivityAccountChangeNewphoneBindingImpl extends ActivityAccountChangeNewphoneBinding {
  public ActivityAccountChangeNewphoneBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.edit_new_phone),
        root.findViewById(R.id.iv_account_clear_edit_text),
        root.findViewById(R.id.btn_account_get_verification_code));
    root.setTag(null);
    setRootTag(root);
  }

  /** Each view below calls its handler method when tapped. */
  @Override public void setActionHandler(AccountChangeNewPhoneActivity.ActionHandler actionHandler) {
    mActionHandler = actionHandler;
    // A null handler clears both listeners; otherwise the back icon calls finishPage and the clear
    // icon calls clearPhoneInput. The phone input and the code button get no listener here.
    ivBack.setOnClickListener(actionHandler == null ? null : v -> actionHandler.finishPage());
    ivAccountClearEditText.setOnClickListener(actionHandler == null ? null : v -> actionHandler.clearPhoneInput());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  /**
   * setVariable accepts no id, so the handler can only be set through setActionHandler, and
   * hasPendingBindings always reports false.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
