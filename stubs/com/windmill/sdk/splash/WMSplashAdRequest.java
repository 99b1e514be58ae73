package com.windmill.sdk.splash;

import java.util.Map;

/**
 * A stand-in for the WindMill ad SDK's splash ad request (the SDK can't be had): the placement,
 * the user, and the caller's options.
 */
public class WMSplashAdRequest {

    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}
