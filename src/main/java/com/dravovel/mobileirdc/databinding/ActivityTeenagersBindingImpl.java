/*
 * Finds the teenagers screen's six views by id and registers this binding on the root view.
 * setClickHandler then links three of those views to the handler's back, switch and
 * change-password methods. No variables are bound, so the data binding hooks stay empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity;

public class ActivityTeenagersBindingImpl extends ActivityTeenagersBinding {
  public ActivityTeenagersBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.v_title),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.tv_teenagers_state),
        root.findViewById(R.id.switch_iv),
        root.findViewById(R.id.tv_button),
        root.findViewById(R.id.button_change_password));
    root.setTag(null);
    setRootTag(root);
  }

  /** Each view below calls its handler method when tapped. */
  @Override public void setClickHandler(TeenagersActivity.ClickHandler clickHandler) {
    // Kept so that getClickHandler returns the handler most recently installed.
    mClickHandler = clickHandler;
    // A null handler removes the listener rather than leaving one that would call into a missing
    // handler. Each lambda captures the parameter, so only a later call to setClickHandler changes
    // the target.
    ivBack.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onBackClick());
    // The switch action is attached to tvButton; switchIv gets no listener here.
    tvButton.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onSwitchClick());
    buttonChangePassword.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onChangePasswordClick());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
