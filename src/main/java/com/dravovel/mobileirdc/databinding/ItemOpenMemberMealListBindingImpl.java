/*
 * Builds the membership plan row binding by finding its name and price views by id. setItem writes
 * both texts at once and clears them on a null item.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ProductListResponse;

public class ItemOpenMemberMealListBindingImpl extends ItemOpenMemberMealListBinding {
  public ItemOpenMemberMealListBindingImpl(DataBindingComponent component, View root) {
    // Both lookups are cast to TextView, so another view class under either id throws here.
    super(component, root, root.findViewById(R.id.tv_meal_name), root.findViewById(R.id.tv_meal_price));
    root.setTag(null);
    setRootTag(root);
  }

  /** Shows the product's name and price. */
  @Override public void setItem(ProductListResponse.ProductItem item) {
    mItem = item;
    // A null item sets null, which shows as empty, so a reused row drops the old name.
    tvMealName.setText(item == null ? null : item.getProductName());
    // The ¥ sign is joined to the price's string form by concatenation, so the value appears after
    // it exactly as Java prints it; a null item clears the text instead.
    tvMealPrice.setText(item == null ? null : "¥" + item.getProductPrice());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
