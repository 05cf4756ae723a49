/*
 * Concrete help-center binding that passes the help_tab_list RecyclerView to the base. In setClick
 * it stores the handler and points the close view's click at the handler's onCloseClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog;

public class DialogHelpCenterBindingImpl extends DialogHelpCenterBinding {
  public DialogHelpCenterBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.help_tab_list));
    root.setTag(null);
    setRootTag(root);
  }

  /** The close button calls the listener. */
  @Override public void setClick(HelpCenterDialog.CloseClickListener click) {
    mClick = click;
    // click must not be null: the method reference click::onCloseClick dereferences it at once and
    // throws NullPointerException. The close view is looked up from the root on each call.
    getRoot().findViewById(R.id.close).setOnClickListener(click::onCloseClick);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
