/*
 * Binds the phone-update screen by finding seven views by id under the root. setHandler connects
 * only the back icon to the handler, so the submit card and the text views receive no listener
 * from this class.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.AuthenticationPhoneActivity;

public class ActivityAuthenticationPhoneBindingImpl extends ActivityAuthenticationPhoneBinding {
  public ActivityAuthenticationPhoneBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.authentication_update_phone_tv),
        root.findViewById(R.id.authentication_update_name_et),
        root.findViewById(R.id.authentication_phone_get_tv),
        root.findViewById(R.id.authentication_submit_cv),
        root.findViewById(R.id.authentication_submit_tv));
    // Clearing the plain tag comes before setRootTag records this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }

  /** Each view below calls its handler method when tapped. */
  @Override public void setHandler(AuthenticationPhoneActivity.FinishHandler handler) {
    mHandler = handler;
    // Only the back icon is wired, and tapping it calls finishActivity. Passing null removes that
    // listener; a new handler replaces the old listener because a view holds a single click
    // listener.
    ivBack.setOnClickListener(handler == null ? null : v -> handler.finishActivity());
  }

  /**
   * No-op; setVariable returns false for every id, so there are no bound variables to evaluate.
   */
  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
