/*
 * Builds the operation-mode row binding by finding the name and limit views by id. setItem writes
 * only the mode name, and does so immediately.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.CloudGameItem;

public class ItemGameOperationModeForCloudGameListBindingImpl extends ItemGameOperationModeForCloudGameListBinding {
  public ItemGameOperationModeForCloudGameListBindingImpl(DataBindingComponent component, View root) {
    // Both lookups are cast to TextView, so another view class under either id throws here.
    super(component, root, root.findViewById(R.id.tv_mode_name), root.findViewById(R.id.btn_limit));
    root.setTag(null);
    setRootTag(root);
  }

  /** Shows the mode's name. */
  @Override public void setItem(CloudGameItem item) {
    mItem = item;
    // On a null item the text is left unchanged, so a reused row keeps the previous name; btnLimit
    // is never set here.
    if (item != null) tvModeName.setText(item.getName());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
