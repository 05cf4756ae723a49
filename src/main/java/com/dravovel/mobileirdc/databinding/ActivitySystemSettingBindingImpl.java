/*
 * Resolves the system setting screen's seven views by id in the inflated root, passes them to the
 * parent in parameter order, and stores this binding on the root. Nothing is bound to data, so
 * every hook below is empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding {
  public ActivitySystemSettingBindingImpl(DataBindingComponent component, View root) {
    // Each lookup's view type is inferred from its parameter, so swapping two ids throws
    // ClassCastException only when the types differ.
    super(component, root,
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.tv_account_manage),
        root.findViewById(R.id.tv_real_name),
        root.findViewById(R.id.tv_teenagers),
        root.findViewById(R.id.tv_about_app),
        root.findViewById(R.id.tv_cancel_account),
        root.findViewById(R.id.tv_logout));
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
