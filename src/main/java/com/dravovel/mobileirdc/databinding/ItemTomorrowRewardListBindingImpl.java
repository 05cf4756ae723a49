/*
 * Fills a tomorrow-reward row at the moment a bean is set: the description and the count each go
 * through their own SignRewardCalculator bind helper into the matching view, so no work is left
 * for the deferred data-binding hooks, which stay empty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.binding.SignRewardCalculator;

public class ItemTomorrowRewardListBindingImpl extends ItemTomorrowRewardListBinding {
  public ItemTomorrowRewardListBindingImpl(DataBindingComponent component, View root) {
    // Looks up reward_des and reward_num by id once and hands them to the base class.
    super(component, root, root.findViewById(R.id.reward_des), root.findViewById(R.id.reward_num));
    root.setTag(null);
    setRootTag(root);
  }

  /** app:signTextInfo and app:signChipTextInfo: the reward's name and its "X3" count. */
  @Override public void setSignRewardBean(SingleSignRewardBean signRewardBean) {
    mSignRewardBean = signRewardBean;
    // On null the bean is still stored, but neither helper runs, so the row keeps its previous
    // texts.
    if (signRewardBean == null) return;
    SignRewardCalculator.bindTextInfo(rewardDes, signRewardBean.getRewardDes());
    SignRewardCalculator.bindChipTextInfo(rewardNum, signRewardBean.getRewardNum());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
