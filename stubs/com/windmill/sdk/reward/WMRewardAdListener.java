package com.windmill.sdk.reward;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/**
 * A stand-in for the WindMill ad SDK's reward ad listener (the SDK can't be had). WMRewardAd calls
 * it in this order: onVideoAdLoadSuccess (or onVideoAdLoadError), then after show():
 * onVideoAdPlayStart, onVideoAdPlayEnd, onVideoRewarded, onVideoAdClosed (or onVideoAdPlayError).
 */
public interface WMRewardAdListener {

    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdPlayEnd(AdInfo adInfo);

    void onVideoAdPlayStart(AdInfo adInfo);

    void onVideoAdClicked(AdInfo adInfo);

    void onVideoAdClosed(AdInfo adInfo);

    void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo);

    void onVideoAdLoadError(WindMillError error, String placementId);

    void onVideoAdPlayError(WindMillError error, String placementId);
}
