/*
 * Binds the two buttons to one ButtonClickListener. setClick turns the listener's onClick into a
 * single View.OnClickListener and puts it on both reconnect and cancel, so the listener must check
 * which view it received. The tips and errorCode views are only looked up here and never written.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsVerticalDialog;

public class DialogReconnectTipsVerticalBindingImpl extends DialogReconnectTipsVerticalBinding {
  public DialogReconnectTipsVerticalBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.tips), root.findViewById(R.id.error_code),
        root.findViewById(R.id.reconnect), root.findViewById(R.id.cancel));
    root.setTag(null);
    setRootTag(root);
  }

  /** android:onClick="@{click::onClick}" on the two buttons. */
  @Override public void setClick(ReconnectTipsVerticalDialog.ButtonClickListener click) {
    // Passing null clears the click listener on both buttons; the listener is not kept in a field.
    View.OnClickListener listener = click == null ? null : click::onClick;
    reconnect.setOnClickListener(listener);
    cancel.setOnClickListener(listener);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
