/*
 * Looks up the six change-phone views by id under the root and tags the root with this binding; it
 * binds no data and sets no listeners.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class ActivityAccountChangePhoneBindingImpl extends ActivityAccountChangePhoneBinding {
  public ActivityAccountChangePhoneBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.tv_phone_tip),
        root.findViewById(R.id.edit_code),
        root.findViewById(R.id.tv_get_code),
        root.findViewById(R.id.btn_submit));
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * The bindings are empty, so executePendingBindings does nothing here and hasPendingBindings
   * always reports false.
   */
  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
