/*
 * Builds the two-tab binding by finding nine views by id. In setTabClickHandler, taps on the back
 * view and on each tab layout are routed to the activity's handler. The tab labels, the two tab
 * views and the pager get no listener from this class.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity;

public class ActivityCollectNewBindingImpl extends ActivityCollectNewBinding {
  public ActivityCollectNewBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.toolbar), root.findViewById(R.id.iv_back),
        root.findViewById(R.id.layout_tab_collect_game), root.findViewById(R.id.layout_tab_collect_room),
        root.findViewById(R.id.tv_tab_collect_game), root.findViewById(R.id.tv_tab_collect_room),
        root.findViewById(R.id.view_tab_collect_game), root.findViewById(R.id.view_tab_collect_room),
        root.findViewById(R.id.view_pager_collect));
    root.setTag(null);
    // setRootTag records this binding on the root after its plain tag is cleared.
    setRootTag(root);
  }

  /** Back closes the page, each tab selects itself. */
  @Override public void setTabClickHandler(CollectGameAndRoomActivity.TabClickHandler handler) {
    // Unlike the other setters there is no null branch, so the three listeners are always
    // installed and each lambda calls the handler passed in. A second call replaces all three.
    ivBack.setOnClickListener(v -> handler.closePage());
    layoutTabCollectGame.setOnClickListener(v -> handler.selectGameTab());
    layoutTabCollectRoom.setOnClickListener(v -> handler.selectRoomTab());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
