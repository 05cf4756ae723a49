/*
 * Binds a file-list row whose root view is itself a TextView: setItem stores the item and writes
 * its name into that view at once, so every deferred data-binding hook below is left with nothing
 * to do.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean;

public class ItemSelectFileListBindingImpl extends ItemSelectFileListBinding {
  public ItemSelectFileListBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    // Clears the root's plain tag before setRootTag records this binding on the view.
    root.setTag(null);
    setRootTag(root);
  }

  /** The row is the file's name. */
  @Override public void setItem(GameFileModeBean item) {
    mItem = item;
    ((TextView) getRoot()).setText(item == null ? null : item.getName());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
