package com.windmill.sdk.splash;

import java.util.Map;

/**
 * A stand-in for the WindMill ad SDK's splash ad request (the SDK can't be had): its placement.
 */
public class WMSplashAdRequest {

    private final String placementId;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
