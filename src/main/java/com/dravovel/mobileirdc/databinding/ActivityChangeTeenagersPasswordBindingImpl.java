/*
 * Builds the teenager password binding from five views found by id and maps the handler's goBack
 * and onForgetPasswordClick methods onto the back icon and the forget-password text. The
 * InputCodeLayout gets no listener here, so its input is handled by whoever holds that field.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity;

public class ActivityChangeTeenagersPasswordBindingImpl extends ActivityChangeTeenagersPasswordBinding {
  public ActivityChangeTeenagersPasswordBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.v_title),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.tv_title),
        root.findViewById(R.id.input_code_layout),
        root.findViewById(R.id.button_forget_password));
    // The plain tag is cleared first, then setRootTag registers this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }

  /** Each view below calls its handler method when tapped. */
  @Override public void setClickHandler(ChangeTeenagersPasswordActivity.ClickHandler clickHandler) {
    mClickHandler = clickHandler;
    // A null handler removes both listeners; a new handler replaces them, since each view keeps a
    // single click listener.
    ivBack.setOnClickListener(clickHandler == null ? null : v -> clickHandler.goBack());
    buttonForgetPassword.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onForgetPasswordClick());
  }

  /**
   * Empty, because handler wiring happens in setClickHandler rather than during a binding pass.
   */
  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
