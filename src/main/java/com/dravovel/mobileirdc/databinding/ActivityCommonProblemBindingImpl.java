/*
 * Builds the feedback-form binding by finding its four views through fully qualified R ids. No
 * listeners are set, so the submit and add-image views do nothing until the caller wires them.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityCommonProblemBindingImpl extends ActivityCommonProblemBinding {
  public ActivityCommonProblemBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(com.dravovel.mobileirdc.R.id.edit_feedback),
        root.findViewById(com.dravovel.mobileirdc.R.id.feedback_images),
        root.findViewById(com.dravovel.mobileirdc.R.id.feedback_add_image),
        root.findViewById(com.dravovel.mobileirdc.R.id.feedback_submit));
    // setRootTag attaches this binding to the root once the plain tag has been cleared.
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
