/*
 * Finds the back and submit views by id and registers this binding on the root. setClickHandler
 * then routes their taps to the handler. No variables are bound, so the data binding hooks do
 * nothing.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity;

public class ActivityRedemptionCodeBindingImpl extends ActivityRedemptionCodeBinding {
  public ActivityRedemptionCodeBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.tv_back), root.findViewById(R.id.btn_submit));
    root.setTag(null);
    setRootTag(root);
  }

  /** Back calls exit and the button submit. */
  @Override public void setClickHandler(RedemptionCodeActivity.ClickHandler clickHandler) {
    // Stored so that getClickHandler can return it.
    mClickHandler = clickHandler;
    // Each lambda captures the parameter, not the field, so the listeners keep calling the handler
    // passed here until setClickHandler runs again. Passing null removes both listeners.
    tvBack.setOnClickListener(clickHandler == null ? null : v -> clickHandler.exit());
    btnSubmit.setOnClickListener(clickHandler == null ? null : v -> clickHandler.submit());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
