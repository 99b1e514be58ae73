package com.windmill.sdk.models;

/**
 * A stand-in for the WindMill ad SDK's AdInfo (the SDK can't be had): which placement an ad
 * belongs to, and the id of the load that brought it.
 */
public class AdInfo {

    private final String placementId;
    private final String aggreWaterfallId;

    public AdInfo(String placementId, String aggreWaterfallId) {
        this.placementId = placementId;
        this.aggreWaterfallId = aggreWaterfallId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAggreWaterfallId() {
        return aggreWaterfallId;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId='" + placementId + "', aggreWaterfallId='" + aggreWaterfallId + "'}";
    }
}
