/*
 * Declares the views of a game search screen: a search input and a search text, a back icon, an
 * often-played list with its title, a results list, and an empty-state layout with its text. All
 * eight references are final and set once by the constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameSearchBinding extends ViewDataBinding {
  public final EditText etSearch;
  public final ImageView ivBack;
  /**
   * The empty-state layout is held apart from the two lists, so choosing which one to show is left
   * to the caller.
   */
  public final LinearLayout layoutEmpty;
  public final RecyclerView recyclerOftenPlay;
  public final RecyclerView recyclerSearchResult;
  public final TextView tvEmptyGame;
  public final TextView tvOftenPlayTitle;
  public final TextView tvSearch;

  /**
   * Parameters are ordered alphabetically by field name; two RecyclerViews and three TextViews
   * share types, so a subclass swapping same-typed arguments would still compile.
   */
  protected ActivityGameSearchBinding(Object component, View root, EditText etSearch, ImageView ivBack, LinearLayout layoutEmpty, RecyclerView recyclerOftenPlay, RecyclerView recyclerSearchResult, TextView tvEmptyGame, TextView tvOftenPlayTitle, TextView tvSearch) {
    super(component, root, 0);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.recyclerOftenPlay = recyclerOftenPlay;
    this.recyclerSearchResult = recyclerSearchResult;
    this.tvEmptyGame = tvEmptyGame;
    this.tvOftenPlayTitle = tvOftenPlayTitle;
    this.tvSearch = tvSearch;
  }
}
