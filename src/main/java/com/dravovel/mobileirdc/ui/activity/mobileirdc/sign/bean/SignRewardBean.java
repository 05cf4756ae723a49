package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean;

import java.util.List;

/** The rewards of sign-in day rewardDay (1 to 7) of the 7-day cycle (SIGN_MANAGER). */
public class SignRewardBean {
    private final int rewardDay;
    private final List<SingleSignRewardBean> signRewardBeans;

    public SignRewardBean(int rewardDay, List<SingleSignRewardBean> signRewardBeans) {
        this.rewardDay = rewardDay;
        this.signRewardBeans = signRewardBeans;
    }

    public int getRewardDay() { return rewardDay; }

    public List<SingleSignRewardBean> getSignRewardBeans() { return signRewardBeans; }
}
