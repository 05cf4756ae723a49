/*
 * Connects the help center layout to its action handler. The constructor finds three views by id.
 * Later, setActions attaches close, contact-us and copy-title clicks to three other views it finds
 * in the root. Nothing else is bound, so the data binding hooks are empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity;

public class ActivityHelpCenterBindingImpl extends ActivityHelpCenterBinding {
  public ActivityHelpCenterBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.title_bar), root.findViewById(R.id.faq_recycler_view),
        root.findViewById(R.id.btn_submit));
    root.setTag(null);
    setRootTag(root);
  }

  @Override public void setActions(HelpCenterActivity.HelpCenterActions actions) {
    mActions = actions;
    // These three views are looked up on each call instead of being kept as fields. Calling
    // setActions again replaces their listeners.
    View root = getRoot();
    root.findViewById(R.id.help_center_close).setOnClickListener(v -> actions.close());
    root.findViewById(R.id.help_center_contact_us).setOnClickListener(v -> actions.openContactUs());
    root.findViewById(R.id.help_center_copy).setOnClickListener(v -> actions.copyAppTitle());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
