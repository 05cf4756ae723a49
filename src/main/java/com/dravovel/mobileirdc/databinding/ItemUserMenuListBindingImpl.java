/*
 * Fills a user-menu row on setItem: the name text, the icon resource and the row's own visibility
 * all come from the MenuItemBean.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.MenuItemBean;

public class ItemUserMenuListBindingImpl extends ItemUserMenuListBinding {
  public ItemUserMenuListBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.iv_menu_icon), root.findViewById(R.id.tv_menu_name), root.findViewById(R.id.tv_menu_badge));
    root.setTag(null);
    setRootTag(root);
  }

  /** Shows the entry's name and icon; an entry that is not to be shown is gone. */
  @Override public void setItem(MenuItemBean item) {
    mItem = item;
    // Null is stored, but every view keeps what it showed before.
    if (item == null) return;
    tvMenuName.setText(item.getName());
    // An icon id of 0 clears the image, so a reused row does not keep an earlier entry's icon.
    if (item.getIcon() != 0) ivMenuIcon.setImageResource(item.getIcon()); else ivMenuIcon.setImageDrawable(null);
    // Set on every call, so a row hidden with GONE (taking no space) becomes visible again when
    // reused for a shown entry.
    getRoot().setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
