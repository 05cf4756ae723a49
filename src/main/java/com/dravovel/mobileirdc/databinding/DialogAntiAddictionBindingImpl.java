/*
 * Concrete anti-addiction binding: setClick stores the handler and attaches it to the view with id
 * anti_addiction_confirm, which is found by searching the root at the moment of the call.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.AntiAddictionDialog.ConfirmClickListener;

public class DialogAntiAddictionBindingImpl extends DialogAntiAddictionBinding {
  public DialogAntiAddictionBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    root.setTag(null);
    setRootTag(root);
  }

  /** Each button calls the handler's onClick(view) when tapped. */
  @Override public void setClick(ConfirmClickListener click) {
    mClick = click;
    View root = getRoot();
    // A null handler clears the listener. The layout must contain anti_addiction_confirm;
    // otherwise findViewById returns null and this call throws NullPointerException.
    root.findViewById(R.id.anti_addiction_confirm).setOnClickListener(click == null ? null : click::onClick);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
