/*
 * Typed handle for the item_cloud_game_4 layout. It exposes a title text, an icon, a more button
 * and a nested RecyclerView as final fields. It also holds one CloudGameMultiple4Data value, which
 * subclasses keep through setData and getData returns.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data;

public abstract class ItemCloudGame4Binding extends ViewDataBinding {
  public final TextView tvTypeName;
  public final ImageView icon;
  public final View moreButton;
  public final RecyclerView recyclerView;

  protected CloudGameMultiple4Data mData;

  protected ItemCloudGame4Binding(Object component, View root, TextView tvTypeName, ImageView icon, View moreButton,
      RecyclerView recyclerView) {
    // Zero observable fields: nothing is watched, so data changes never trigger a rebind by
    // themselves.
    super(component, root, 0);
    this.tvTypeName = tvTypeName;
    this.icon = icon;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setData(CloudGameMultiple4Data data);

  /**
   * Null until setData is first called with a value.
   */
  public CloudGameMultiple4Data getData() {
    return mData;
  }

  public static ItemCloudGame4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only measured against its
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_cloud_game_4, root, attachToRoot);
  }
}
