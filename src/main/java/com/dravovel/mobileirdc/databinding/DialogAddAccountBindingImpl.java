/*
 * Concrete add-account binding: it finds the dialog's eight views by id, passes them to the base
 * constructor in that order, and forwards taps to one handler set through setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog;

public class DialogAddAccountBindingImpl extends DialogAddAccountBinding {
  public DialogAddAccountBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.account_input), root.findViewById(R.id.password_input),
        root.findViewById(R.id.save), root.findViewById(R.id.game_icon), root.findViewById(R.id.game_name),
        root.findViewById(R.id.title), root.findViewById(R.id.toolbar_back), root.findViewById(R.id.game_select_area));
    root.setTag(null);
    setRootTag(root);
  }

  /** Close, save and the game row call the handler when tapped. */
  @Override public void setClick(AccountAddDialog.ClickListener click) {
    // Stored first so getClick reflects the new handler even when it is null.
    mClick = click;
    // Passing null clears all three listeners, so setClick(null) detaches the dialog from its
    // handler; the method reference is only created when click is non-null.
    toolbarBack.setOnClickListener(click == null ? null : click::onClick);
    save.setOnClickListener(click == null ? null : click::onClick);
    gameSelectArea.setOnClickListener(click == null ? null : click::onClick);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
