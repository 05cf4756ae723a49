/*
 * Resolves the dialog's four views by id and implements setClick by routing both clickable views
 * to the handler's onClick. No binding expressions run, so the listeners are attached at the
 * moment setClick is called.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInSucceededDialog;

public class DialogSignInSucceededBindingImpl extends DialogSignInSucceededBinding {
  public DialogSignInSucceededBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.sign_in_succeeded_reward_list_first),
        root.findViewById(R.id.sign_white_halo), root.findViewById(R.id.got_it), root.findViewById(R.id.sign_close));
    root.setTag(null);
    setRootTag(root);
  }

  /** "明白了" and the close button call the handler. */
  @Override public void setClick(SignInSucceededDialog.ClickHandler click) {
    mClick = click;
    // The null check is needed because a bound method reference on a null receiver throws; passing
    // null instead removes the listeners from both views.
    gotIt.setOnClickListener(click == null ? null : click::onClick);
    signClose.setOnClickListener(click == null ? null : click::onClick);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
