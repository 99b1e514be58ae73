package com.windmill.sdk.reward;

import java.util.Map;

/**
 * A stand-in for the WindMill ad SDK's reward ad request (the SDK can't be had): its placement.
 */
public class WMRewardAdRequest {

    private final String placementId;

    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
