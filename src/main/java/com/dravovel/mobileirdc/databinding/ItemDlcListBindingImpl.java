/*
 * Builds the DLC row binding by finding three child views by id. setItem then writes the item's
 * name and release notes straight into the two text views, with no deferred binding pass.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.DlcBean;

public class ItemDlcListBindingImpl extends ItemDlcListBinding {
  public ItemDlcListBindingImpl(DataBindingComponent component, View root) {
    // Each result is cast to the parameter type, so a view of another class under that id throws
    // here.
    super(component, root, root.findViewById(R.id.select_area), root.findViewById(R.id.release_show_button),
        root.findViewById(R.id.release_content_area));
    root.setTag(null);
    setRootTag(root);
  }

  /** The DLC's name and release notes. */
  @Override public void setItem(DlcBean item) {
    mItem = item;
    // A null item writes null, which TextView shows as empty text, so a reused row does not keep
    // the previous DLC's name.
    selectArea.setText(item == null ? null : item.getName());
    // Release notes are cleared the same way on null; releaseShowButton is not touched here.
    releaseContentArea.setText(item == null ? null : item.getReleaseNotes());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
