/*
 * Builds the game search screen's binding by finding eight views by id in the inflated layout and
 * passing them to the parent constructor. No variables or observable fields are bound, so every
 * data binding hook below does nothing or returns false.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class ActivityGameSearchBindingImpl extends ActivityGameSearchBinding {
  public ActivityGameSearchBindingImpl(DataBindingComponent component, View root) {
    // Each findViewById takes its type from the matching parent parameter, so a view of the wrong
    // class throws ClassCastException. An id missing from the layout gives null.
    super(component, root, root.findViewById(R.id.et_search),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.layout_empty),
        root.findViewById(R.id.recycler_often_play),
        root.findViewById(R.id.recycler_search_result),
        root.findViewById(R.id.tv_empty_game),
        root.findViewById(R.id.tv_often_play_title),
        root.findViewById(R.id.tv_search));
    // Clears the root's tag, then setRootTag stores this binding on the root so it can be fetched
    // from the view later.
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
