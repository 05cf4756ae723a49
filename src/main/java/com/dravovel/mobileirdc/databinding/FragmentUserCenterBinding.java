/*
 * Abstract binding for the user center layout, exposing seven views: an advert image and its
 * frame, two RecyclerViews, two TextViews and a plain View. It declares no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  public final ImageView ivAdvert;
  public final FrameLayout layoutAdvert;
  public final RecyclerView recyclerMenu;
  public final RecyclerView recyclerOftenPlay;
  public final TextView tvAdvertName;
  public final TextView tvUserName;
  /**
   * Typed as a plain View, so a view of any class under its ID fits.
   */
  public final View viewRedDot;

  protected FragmentUserCenterBinding(Object component, View root, ImageView ivAdvert, FrameLayout layoutAdvert,
      RecyclerView recyclerMenu, RecyclerView recyclerOftenPlay, TextView tvAdvertName, TextView tvUserName, View viewRedDot) {
    // Zero local field slots; each field is set once here from what the subclass looked up.
    super(component, root, 0);
    this.ivAdvert = ivAdvert;
    this.layoutAdvert = layoutAdvert;
    this.recyclerMenu = recyclerMenu;
    this.recyclerOftenPlay = recyclerOftenPlay;
    this.tvAdvertName = tvAdvertName;
    this.tvUserName = tvUserName;
    this.viewRedDot = viewRedDot;
  }
}
