package com.windmill.sdk.reward;

import java.util.Map;

/**
 * A stand-in for the WindMill ad SDK's reward info (the SDK can't be had): the reward of one
 * play, named by its own trans_id, for the user and options of the request.
 */
public class WMRewardInfo {

    private final String trans_id;
    private final String userId;
    private final Map<String, Object> options;

    public WMRewardInfo(String trans_id, String userId, Map<String, Object> options) {
        this.trans_id = trans_id;
        this.userId = userId;
        this.options = options;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "WMRewardInfo{trans_id='" + trans_id + "', userId='" + userId + "', options=" + options + "}";
    }
}
