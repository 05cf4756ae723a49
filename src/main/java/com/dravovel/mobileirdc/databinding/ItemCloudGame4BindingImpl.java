/*
 * Builds the cloud-game-4 binding by finding its four child views by id in the inflated root.
 * setData stores the data without drawing it into those views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data;

public class ItemCloudGame4BindingImpl extends ItemCloudGame4Binding {
  public ItemCloudGame4BindingImpl(DataBindingComponent component, View root) {
    // The generic findViewById result is cast to each parameter's type, so a mismatched view class
    // fails here and an absent id passes null.
    super(component, root, root.findViewById(R.id.tv_type_name), root.findViewById(R.id.icon), root.findViewById(R.id.more_button),
        root.findViewById(R.id.recycler_view));
    root.setTag(null);
    setRootTag(root);
  }

  @Override public void setData(CloudGameMultiple4Data data) {
    // Stores the reference only; the icon, title and list are not filled here.
    mData = data;
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
