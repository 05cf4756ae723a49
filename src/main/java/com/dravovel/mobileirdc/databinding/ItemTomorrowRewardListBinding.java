/*
 * Abstract binding for a tomorrow-reward row: it holds the description and count TextViews handed
 * in by the subclass and the SingleSignRewardBean last passed to setSignRewardBean, which the
 * getter returns.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean;

public abstract class ItemTomorrowRewardListBinding extends ViewDataBinding {
  public final TextView rewardDes;
  public final TextView rewardNum;
  protected SingleSignRewardBean mSignRewardBean;

  protected ItemTomorrowRewardListBinding(Object component, View root, TextView rewardDes, TextView rewardNum) {
    super(component, root, 0);
    this.rewardDes = rewardDes;
    this.rewardNum = rewardNum;
  }

  public abstract void setSignRewardBean(SingleSignRewardBean signRewardBean);

  public SingleSignRewardBean getSignRewardBean() { return mSignRewardBean; }
}
