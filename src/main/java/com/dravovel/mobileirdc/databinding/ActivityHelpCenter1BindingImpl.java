/*
 * Wires the first help center binding to its layout by id lookups, then registers itself on the
 * root view. It binds no data, so the overrides report nothing pending and accept no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class ActivityHelpCenter1BindingImpl extends ActivityHelpCenter1Binding {
  public ActivityHelpCenter1BindingImpl(DataBindingComponent component, View root) {
    // The toolbar and back button are typed only as View, so any view class fits those ids.
    super(component, root, root.findViewById(R.id.toolbar), root.findViewById(R.id.web_container),
        root.findViewById(R.id.toolbar_title), root.findViewById(R.id.back_button));
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
