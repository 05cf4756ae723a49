/*
 * Builds the contact binding from the title bar and the QR image; setClick hooks close and copy
 * actions onto two more views that it looks up at that moment.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.ContactUsActivity;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {
  public ActivityContactUsBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.title_bar), root.findViewById(R.id.qr_code_image));
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * Stores the handler, then looks up the close and copy views from the root on every call instead
   * of keeping them in fields. The listeners are installed whatever click is, because there is no
   * null branch.
   */
  @Override public void setClick(ContactUsActivity.ClickHandler click) {
    mClick = click;
    getRoot().findViewById(R.id.contact_us_close).setOnClickListener(v -> click.close());
    getRoot().findViewById(R.id.contact_us_copy).setOnClickListener(v -> click.copyGameTitle());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
