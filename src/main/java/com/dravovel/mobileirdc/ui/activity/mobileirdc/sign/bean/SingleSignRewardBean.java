package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean;

/**
 * One reward of a sign-in day: rewardDes names it, rewardNum is how many (shown as "X3"), and
 * tomorrowRewardSignThird is the short label under its node on the 7-day progress.
 */
public class SingleSignRewardBean {
    private final String rewardDes;
    private final int rewardNum;
    private final String tomorrowRewardSignThird;

    public SingleSignRewardBean(String rewardDes, int rewardNum, String tomorrowRewardSignThird) {
        this.rewardDes = rewardDes;
        this.rewardNum = rewardNum;
        this.tomorrowRewardSignThird = tomorrowRewardSignThird;
    }

    public String getRewardDes() { return rewardDes; }

    public int getRewardNum() { return rewardNum; }

    public String getTomorrowRewardSignThird() { return tomorrowRewardSignThird; }
}
