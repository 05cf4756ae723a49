/*
 * Resolves eight views by id and implements setClickHandler by pointing three click areas at one
 * shared listener. Two of those areas are looked up on each call instead of being stored, and the
 * listener is bound to the handler that is passed in.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment;

public class FragmentGameArchiveBindingImpl extends FragmentGameArchiveBinding {
  public FragmentGameArchiveBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.archive_switch), root.findViewById(R.id.steam_archive_switch),
        root.findViewById(R.id.file_bg), root.findViewById(R.id.has_game_archive_area), root.findViewById(R.id.no_game_archive_area),
        root.findViewById(R.id.steam_file_area), root.findViewById(R.id.steam_file_open), root.findViewById(R.id.archive_in_use_time));
    root.setTag(null);
    setRootTag(root);
  }

  /** android:onClick="@{clickHandler::handleClick}" on the cloud-save tips, the file tips and the one-click open. */
  @Override public void setClickHandler(GameArchiveFragment.ClickHandler clickHandler) {
    mClickHandler = clickHandler;
    // One listener instance serves all three views. With a null handler the listener is null,
    // which removes the existing listeners, and the check avoids a method reference on a null
    // receiver.
    View.OnClickListener listener = clickHandler == null ? null : clickHandler::handleClick;
    // archive_switch_area and file_info_tag_area have no fields, so they are found on every call,
    // and each must exist in the layout.
    getRoot().findViewById(R.id.archive_switch_area).setOnClickListener(listener);
    getRoot().findViewById(R.id.file_info_tag_area).setOnClickListener(listener);
    steamFileOpen.setOnClickListener(listener);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
