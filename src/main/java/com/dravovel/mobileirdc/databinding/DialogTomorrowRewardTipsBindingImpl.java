/*
 * Finds all seven views by id on the root, then makes setClick connect only the close view to the
 * proxy's onClick; the other views get no listener from this class. The binding hooks are empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog;

public class DialogTomorrowRewardTipsBindingImpl extends DialogTomorrowRewardTipsBinding {
  public DialogTomorrowRewardTipsBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.tomorrow_reward_progress), root.findViewById(R.id.days),
        root.findViewById(R.id.sign_notice_switch), root.findViewById(R.id.tomorrow_reward_content),
        root.findViewById(R.id.sign_white_halo), root.findViewById(R.id.tomorrow_reward_list), root.findViewById(R.id.sign_close));
    root.setTag(null);
    setRootTag(root);
  }

  /** The close button calls the proxy. */
  @Override public void setClick(TomorrowRewardTipsDialog.SignOnClickProxy click) {
    mClick = click;
    // A null proxy clears the close listener, and the check avoids creating a method reference on
    // null, which throws. The reference is bound to this proxy, so a later setClick replaces it.
    signClose.setOnClickListener(click == null ? null : click::onClick);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
