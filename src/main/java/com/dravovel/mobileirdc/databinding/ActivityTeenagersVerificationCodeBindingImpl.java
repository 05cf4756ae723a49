/*
 * Finds the teenagers verification screen's five views by id and registers this binding on the
 * root. setClick then routes taps on the back icon, request button and verify button to the
 * handler. The title bar and code field get no listeners, and the data binding hooks are empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersVerificationCodeActivity;

public class ActivityTeenagersVerificationCodeBindingImpl extends ActivityTeenagersVerificationCodeBinding {
  public ActivityTeenagersVerificationCodeBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.title_bar),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.edittext_code),
        root.findViewById(R.id.button),
        root.findViewById(R.id.button_verify));
    root.setTag(null);
    setRootTag(root);
  }

  /** Each view below calls its handler method when tapped. */
  @Override public void setClick(TeenagersVerificationCodeActivity.ClickHandler click) {
    // Kept so that getClick can return the handler most recently installed.
    mClick = click;
    // Each lambda captures the parameter, not the field, so the installed listeners keep their
    // handler until setClick runs again. Passing null clears all three.
    ivBack.setOnClickListener(click == null ? null : v -> click.goBack());
    // The button with id button requests an SMS code, and button_verify submits the code for
    // checking.
    button.setOnClickListener(click == null ? null : v -> click.requestSmsCode());
    buttonVerify.setOnClickListener(click == null ? null : v -> click.verifyCode());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
