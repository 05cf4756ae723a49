/*
 * Concrete game introduction binding: it finds the Banner by ID for the superclass. When a
 * listener is set, it attaches it to both arrow views, which are looked up again on each call.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.GameIntroductionFragment;

public class FragmentGameIntroductionBindingImpl extends FragmentGameIntroductionBinding {
  public FragmentGameIntroductionBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.guide_content));
    // Clears the layout tag so setRootTag can store this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }

  /** The left and right arrows call the listener. */
  @Override public void setClickListener(GameIntroductionFragment.SwitchClickListener listener) {
    mClickListener = listener;
    // Pass a non-null listener: the bound method reference throws NullPointerException on null.
    // Both arrows hand the tapped view to the same onClick.
    getRoot().findViewById(R.id.help_switch_left).setOnClickListener(listener::onClick);
    getRoot().findViewById(R.id.help_switch_right).setOnClickListener(listener::onClick);
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
