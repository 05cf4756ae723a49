/*
 * Typed handle for the item_cloud_game_2 layout. It exposes the title text, the layoutMore view
 * and a nested RecyclerView as final fields. It also holds one CloudGameMultiple2Data value, which
 * subclasses store through setData and callers read back through getData.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data;

public abstract class ItemCloudGame2Binding extends ViewDataBinding {
  public final TextView tvTypeName;
  public final View layoutMore;
  public final RecyclerView recyclerView;

  protected CloudGameMultiple2Data mData;

  protected ItemCloudGame2Binding(Object component, View root, TextView tvTypeName, View layoutMore,
      RecyclerView recyclerView) {
    // Zero observable local fields, so the base class watches no data and never schedules a rebind
    // on its own.
    super(component, root, 0);
    this.tvTypeName = tvTypeName;
    this.layoutMore = layoutMore;
    this.recyclerView = recyclerView;
  }

  public abstract void setData(CloudGameMultiple2Data data);

  /**
   * Returns null until setData has been called with a value.
   */
  public CloudGameMultiple2Data getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ItemCloudGame2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_cloud_game_2, root, attachToRoot);
  }
}
