/*
 * Implements the click-handler binding by finding the close and confirm views on each
 * setClickHandler call and pointing both at the same handler's onClick. Because both views share
 * one method, the handler tells them apart by the View it receives. Nothing is observed, so the
 * remaining data-binding callbacks do nothing.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.MessagePushPermissionDialog.ClickHandler;

public class DialogMessagePushPermissionBindingImpl extends DialogMessagePushPermissionBinding {
  public DialogMessagePushPermissionBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    root.setTag(null);
    setRootTag(root);
  }

  /** Each button calls the handler's onClick(view) when tapped. */
  @Override public void setClickHandler(ClickHandler clickHandler) {
    mClickHandler = clickHandler;
    View root = getRoot();
    // Passing null removes the listeners from both views. The views are looked up by id on every
    // call rather than cached.
    root.findViewById(R.id.message_push_permission_top_close).setOnClickListener(clickHandler == null ? null : clickHandler::onClick);
    root.findViewById(R.id.message_push_permission_confirm).setOnClickListener(clickHandler == null ? null : clickHandler::onClick);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
