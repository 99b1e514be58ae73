package com.windmill.sdk.reward;

/**
 * A stand-in for the WindMill ad SDK's reward info (the SDK can't be had): the reward of one
 * play, named by its own trans_id.
 */
public class WMRewardInfo {

    private final String trans_id;

    public WMRewardInfo(String trans_id) {
        this.trans_id = trans_id;
    }

    public String getTrans_id() {
        return trans_id;
    }

    @Override
    public String toString() {
        return "WMRewardInfo{trans_id='" + trans_id + "'}";
    }
}
