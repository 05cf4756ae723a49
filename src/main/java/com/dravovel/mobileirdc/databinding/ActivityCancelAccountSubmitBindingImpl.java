/*
 * Builds the cancellation-submit binding from three views found by id, and turns the handler's
 * closePage and submit methods into listeners on the back icon and the submit button.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity;

public class ActivityCancelAccountSubmitBindingImpl extends ActivityCancelAccountSubmitBinding {
  public ActivityCancelAccountSubmitBindingImpl(DataBindingComponent component, View root) {
    super(component, root,
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.iv_back),
        root.findViewById(R.id.btn_submit));
    // The plain tag is cleared, then setRootTag records this binding on the root view.
    root.setTag(null);
    setRootTag(root);
  }

  /** Each view below calls its handler method when tapped. */
  @Override public void setClickHandler(CancelAccountSubmitActivity.ClickHandler clickHandler) {
    mClickHandler = clickHandler;
    // Both listeners follow one rule: a null handler clears them, while a non-null one is
    // captured, so each call replaces the previous pair of listeners.
    ivBack.setOnClickListener(clickHandler == null ? null : v -> clickHandler.closePage());
    btnSubmit.setOnClickListener(clickHandler == null ? null : v -> clickHandler.submit());
  }

  /**
   * Empty, since no variables are bound: setVariable returns false for any id.
   */
  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
