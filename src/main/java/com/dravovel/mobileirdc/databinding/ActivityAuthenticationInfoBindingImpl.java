/*
 * Wires the identity-info screen: the constructor finds five views by id, and setClick turns the
 * activity's handler into click listeners on the back icon and the update text. No binding
 * expressions run, so those two views have no listeners from this class until setClick is called.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.AuthenticationInfoActivity;

public class ActivityAuthenticationInfoBindingImpl extends ActivityAuthenticationInfoBinding {
  public ActivityAuthenticationInfoBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.authentication_info_name_tv),
        root.findViewById(R.id.authentication_info_card_tv),
        root.findViewById(R.id.tv_update));
    root.setTag(null);
    setRootTag(root);
  }

  /** Each view below calls its handler method when tapped. */
  @Override public void setClick(AuthenticationInfoActivity.ClickHandler click) {
    mClick = click;
    // A null handler clears both listeners; a non-null one is captured by the lambdas, and since a
    // view keeps only one click listener, a later setClick replaces these rather than adding to
    // them.
    ivBack.setOnClickListener(click == null ? null : v -> click.onBackClick());
    tvUpdate.setOnClickListener(click == null ? null : v -> click.update());
  }

  /**
   * Empty because setClick attaches listeners immediately, leaving no deferred work for a binding
   * pass.
   */
  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
