/*
 * Binds the account screen. The constructor finds the four views by id and tags the root, and
 * setClick maps the back icon and the change-phone text to the handler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.AccountManageActivity;

public class ActivityAccountManageBindingImpl extends ActivityAccountManageBinding {
  public ActivityAccountManageBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.tv_account_bind_phone),
        root.findViewById(R.id.tv_change_phone));
    root.setTag(null);
    setRootTag(root);
  }

  /** Each view below calls its handler method when tapped. */
  @Override public void setClick(AccountManageActivity.ClickHandler click) {
    mClick = click;
    // A null handler removes both listeners. tvAccountBindPhone gets no listener here, so tapping
    // it does nothing through this binding.
    ivBack.setOnClickListener(click == null ? null : v -> click.onBackClick());
    tvChangePhone.setOnClickListener(click == null ? null : v -> click.onChangePhoneClick());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  /**
   * Returns false for every id; the handler is set only through setClick.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
