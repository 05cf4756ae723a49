/*
 * Passes the three text views, found by id, to the superclass and registers this binding on the
 * root. Because nothing is data-bound, callers set the text and click listeners themselves, and
 * the callbacks are empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;

public class DialogQueueCancelBindingImpl extends DialogQueueCancelBinding {
  public DialogQueueCancelBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.tv_queue_info), root.findViewById(R.id.btn_cancel_queue), root.findViewById(R.id.btn_no_cancel_queue));
    // setRootTag then records this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
