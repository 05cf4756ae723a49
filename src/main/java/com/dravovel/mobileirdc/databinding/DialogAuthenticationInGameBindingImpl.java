/*
 * Concrete in-game authentication binding that finds the three views by id. setClick sends a tap
 * on any of them to the same handler's onClick, passing the tapped view as the argument.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.AuthenticationInGameDialog;

public class DialogAuthenticationInGameBindingImpl extends DialogAuthenticationInGameBinding {
  public DialogAuthenticationInGameBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.about_teenagers_anti_addiction),
        root.findViewById(R.id.certified_now),
        root.findViewById(R.id.next_time));
    root.setTag(null);
    setRootTag(root);
  }

  /** Each view below calls its handler method when tapped. */
  @Override public void setClick(AuthenticationInGameDialog.AuthenticationClickListener click) {
    // Stored before the listeners are set, so getClick matches the handler now in use, including
    // null.
    mClick = click;
    // Each lambda captures click. A null handler removes the listener instead, and a later
    // setClick replaces all three listeners.
    aboutTeenagersAntiAddiction.setOnClickListener(click == null ? null : v -> click.onClick(v));
    certifiedNow.setOnClickListener(click == null ? null : v -> click.onClick(v));
    nextTime.setOnClickListener(click == null ? null : v -> click.onClick(v));
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
