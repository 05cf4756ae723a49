/*
 * Abstract binding for a user-menu row with icon, name and badge views, plus the MenuItemBean last
 * given to setItem.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.data.model.bean.MenuItemBean;

public abstract class ItemUserMenuListBinding extends ViewDataBinding {
  public final ImageView ivMenuIcon;
  public final TextView tvMenuName;
  /**
   * Held for callers; the concrete setItem leaves the badge untouched.
   */
  public final TextView tvMenuBadge;
  /**
   * Stored even when setItem receives null.
   */
  protected MenuItemBean mItem;

  protected ItemUserMenuListBinding(Object component, View root, ImageView ivMenuIcon, TextView tvMenuName, TextView tvMenuBadge) {
    super(component, root, 0);
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
    this.tvMenuBadge = tvMenuBadge;
  }

  public abstract void setItem(MenuItemBean item);

  public MenuItemBean getItem() { return mItem; }
}
