/*
 * Binds the game detail layout to Java: the constructor finds six views by ID in the inflated root
 * and passes them to the superclass. The layout has no variables, so each binding hook below does
 * nothing or returns false.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class FragmentGameDetailBindingImpl extends FragmentGameDetailBinding {
  public FragmentGameDetailBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.banner_game_detail), root.findViewById(R.id.tv_game_name), root.findViewById(R.id.tv_game_introduction),
        root.findViewById(R.id.recycler_dlc), root.findViewById(R.id.tv_game_source), root.findViewById(R.id.iv_share));
    // Clears the layout tag before setRootTag records this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
