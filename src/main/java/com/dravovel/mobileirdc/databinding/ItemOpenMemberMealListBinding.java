/*
 * Base binding for a membership plan row. It exposes a name text and a price text. It also keeps
 * the ProductListResponse.ProductItem last passed to setItem.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ProductListResponse;

public abstract class ItemOpenMemberMealListBinding extends ViewDataBinding {
  public final TextView tvMealName;
  public final TextView tvMealPrice;

  /**
   * Holds the last item given to setItem; null before any call or after setItem(null).
   */
  protected ProductListResponse.ProductItem mItem;

  protected ItemOpenMemberMealListBinding(Object component, View root, TextView tvMealName, TextView tvMealPrice) {
    // Zero observable fields, so a later change inside the product item does not redraw the row.
    super(component, root, 0);
    this.tvMealName = tvMealName;
    this.tvMealPrice = tvMealPrice;
  }

  public abstract void setItem(ProductListResponse.ProductItem item);

  public ProductListResponse.ProductItem getItem() {
    return mItem;
  }
}
