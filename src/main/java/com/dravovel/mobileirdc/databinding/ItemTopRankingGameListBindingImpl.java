/*
 * Fills a ranking row at once when setItem is called: the name and score go straight into their
 * views, and a null item blanks both.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.GameItem;

public class ItemTopRankingGameListBindingImpl extends ItemTopRankingGameListBinding {
  public ItemTopRankingGameListBindingImpl(DataBindingComponent component, View root) {
    // Looks up the three views by id; game_rating_area is only held, not bound.
    super(component, root, root.findViewById(R.id.tv_game_name), root.findViewById(R.id.game_rating_area),
        root.findViewById(R.id.game_rating));
    root.setTag(null);
    setRootTag(root);
  }

  /** Binds the layout's expressions at once: the game's name and score. */
  @Override public void setItem(GameItem item) {
    // Stored even when null, so getItem matches the blanked row.
    mItem = item;
    tvGameName.setText(item == null ? null : item.getGameName());
    gameRating.setText(item == null ? null : item.getScore());
  }

  /**
   * Empty because setItem has already written both texts; nothing waits for the next frame.
   */
  @Override protected void executeBindings() {}

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
