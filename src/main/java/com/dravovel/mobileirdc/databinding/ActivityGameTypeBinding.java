/*
 * Holds the game type screen's back icon, its two recycler lists and its title as public final
 * fields. A subclass constructor sets them once.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameTypeBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final RecyclerView recyclerGameList;
  public final RecyclerView recyclerGameType;
  public final TextView tvTitle;

  protected ActivityGameTypeBinding(Object component, View root, ImageView ivBack, RecyclerView recyclerGameList, RecyclerView recyclerGameType, TextView tvTitle) {
    // The zero is the number of local observable fields the data binding base tracks for this
    // layout.
    super(component, root, 0);
    this.ivBack = ivBack;
    this.recyclerGameList = recyclerGameList;
    this.recyclerGameType = recyclerGameType;
    this.tvTitle = tvTitle;
  }
}
