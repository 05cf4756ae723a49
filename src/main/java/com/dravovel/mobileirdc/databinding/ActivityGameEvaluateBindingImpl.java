/*
 * Builds the review-screen binding by finding its four views by id. No listeners are attached and
 * every hook is empty, so sending a reply depends on the code that holds these fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class ActivityGameEvaluateBindingImpl extends ActivityGameEvaluateBinding {
  public ActivityGameEvaluateBindingImpl(DataBindingComponent component, View root) {
    // Arguments follow the parent's parameter order, and three of them share the TextView type.
    super(component, root, root.findViewById(R.id.tv_evaluate), root.findViewById(R.id.tv_replies),
        root.findViewById(R.id.et_reply), root.findViewById(R.id.tv_reply));
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
