/*
 * Abstract binding for a ranking row holding the game-name view, the rating view and its
 * surrounding area, plus the GameItem last set through setItem.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.data.model.bean.GameItem;

public abstract class ItemTopRankingGameListBinding extends ViewDataBinding {
  public final TextView tvGameName;
  /**
   * Held for callers; ItemTopRankingGameListBindingImpl.setItem does not touch it.
   */
  public final View gameRatingArea;
  public final TextView gameRating;

  protected GameItem mItem;

  protected ItemTopRankingGameListBinding(Object component, View root, TextView tvGameName, View gameRatingArea, TextView gameRating) {
    super(component, root, 0);
    this.tvGameName = tvGameName;
    this.gameRatingArea = gameRatingArea;
    this.gameRating = gameRating;
  }

  public abstract void setItem(GameItem item);

  public GameItem getItem() {
    return mItem;
  }
}
