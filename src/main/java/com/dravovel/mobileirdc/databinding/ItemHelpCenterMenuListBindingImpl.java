/*
 * Builds the help-menu row binding by finding its title view by id. setItem writes the entry's
 * title into it at once, since the deferred binding pass is empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpMenuBean;

public class ItemHelpCenterMenuListBindingImpl extends ItemHelpCenterMenuListBinding {
  public ItemHelpCenterMenuListBindingImpl(DataBindingComponent component, View root) {
    // The lookup is cast to TextView, so another view class under that id throws here.
    super(component, root, root.findViewById(R.id.tv_menu_name));
    root.setTag(null);
    setRootTag(root);
  }

  /** Shows the entry's title. */
  @Override public void setItem(HelpMenuBean item) {
    mItem = item;
    // A null item leaves the previous text in place, so a reused row keeps its old title.
    if (item != null) tvMenuName.setText(item.getTitle());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
