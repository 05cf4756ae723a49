/*
 * Declares a card-list screen with two tab views and a RecyclerView. The tabs are typed as plain
 * View, so any view class under those ids fits.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCardPackageBinding extends ViewDataBinding {
  public final View tabUnused;
  public final View tabUsed;
  public final RecyclerView recyclerCards;

  protected ActivityCardPackageBinding(Object component, View root, View tabUnused, View tabUsed, RecyclerView recyclerCards) {
    // 0 means this binding watches no observable fields.
    super(component, root, 0);
    this.tabUnused = tabUnused;
    this.tabUsed = tabUsed;
    this.recyclerCards = recyclerCards;
  }
}
