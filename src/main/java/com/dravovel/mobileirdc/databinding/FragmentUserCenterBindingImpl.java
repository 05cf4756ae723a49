/*
 * Concrete user center binding: it finds its seven views by ID, passes them up and registers
 * itself on the root, and all hooks are empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding {
  public FragmentUserCenterBindingImpl(DataBindingComponent component, View root) {
    // The two RecyclerViews and the two TextViews share types, so only the argument order keeps
    // recycler_menu from landing in recyclerOftenPlay.
    super(component, root, root.findViewById(R.id.iv_advert), root.findViewById(R.id.layout_advert),
        root.findViewById(R.id.recycler_menu), root.findViewById(R.id.recycler_often_play),
        root.findViewById(R.id.tv_advert_name), root.findViewById(R.id.tv_user_name), root.findViewById(R.id.view_red_dot));
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
