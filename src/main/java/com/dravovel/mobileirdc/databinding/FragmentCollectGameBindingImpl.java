/*
 * Binds a layout whose root element is itself the RecyclerView, so no id lookup is needed.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentCollectGameBindingImpl extends FragmentCollectGameBinding {
  public FragmentCollectGameBindingImpl(DataBindingComponent component, View root) {
    // Casting the root directly means a layout with any other root type throws ClassCastException
    // at construction.
    super(component, root, (androidx.recyclerview.widget.RecyclerView) root);
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
