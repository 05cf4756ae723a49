/*
 * Builds the VIP screen-setting row binding by finding its title view by id. setItem writes the
 * item's name at once, because executeBindings is empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipItem;

public class ItemScreenSettingForVipListBindingImpl extends ItemScreenSettingForVipListBinding {
  public ItemScreenSettingForVipListBindingImpl(DataBindingComponent component, View root) {
    // The lookup is cast to TextView, so another view class under that id throws here.
    super(component, root, root.findViewById(R.id.tv_title));
    root.setTag(null);
    setRootTag(root);
  }

  /** The row shows the item's name. */
  @Override public void setItem(ScreenSettingForVipItem item) {
    mItem = item;
    // On a null item the text is set to null and shows empty, so a reused row drops the old name.
    tvTitle.setText(item == null ? null : item.getName());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
