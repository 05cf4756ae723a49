/*
 * Declares the views of a screen with a game tab and a room tab. Each tab has a clickable layout,
 * a label and a second view, and a PagingViewPager holds the pages. Unlike most bindings here it
 * keeps no handler field or getter, so the handler reaches the views only through
 * setTabClickHandler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity;
import com.dravovel.mobileirdc.ui.view.PagingViewPager;

public abstract class ActivityCollectNewBinding extends ViewDataBinding {
  /**
   * toolbar and ivBack are plain Views, so any view class under those ids is accepted.
   */
  public final View toolbar;
  public final View ivBack;
  public final View layoutTabCollectGame;
  public final View layoutTabCollectRoom;
  public final TextView tvTabCollectGame;
  public final TextView tvTabCollectRoom;
  /**
   * These views are only held here; nothing in the binding changes them when a tab is tapped.
   */
  public final View viewTabCollectGame;
  public final View viewTabCollectRoom;
  public final PagingViewPager viewPagerCollect;

  protected ActivityCollectNewBinding(Object component, View root, View toolbar, View ivBack, View layoutTabCollectGame,
      View layoutTabCollectRoom, TextView tvTabCollectGame, TextView tvTabCollectRoom, View viewTabCollectGame,
      View viewTabCollectRoom, PagingViewPager viewPagerCollect) {
    super(component, root, 0);
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.layoutTabCollectGame = layoutTabCollectGame;
    this.layoutTabCollectRoom = layoutTabCollectRoom;
    this.tvTabCollectGame = tvTabCollectGame;
    this.tvTabCollectRoom = tvTabCollectRoom;
    this.viewTabCollectGame = viewTabCollectGame;
    this.viewTabCollectRoom = viewTabCollectRoom;
    this.viewPagerCollect = viewPagerCollect;
  }

  /**
   * The subclass implements this by attaching listeners without storing the handler.
   */
  public abstract void setTabClickHandler(CollectGameAndRoomActivity.TabClickHandler tabClickHandler);
}
