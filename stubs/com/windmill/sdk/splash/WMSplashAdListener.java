package com.windmill.sdk.splash;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/**
 * A stand-in for the WindMill ad SDK's splash ad listener (the SDK can't be had). WMSplashAd calls
 * it in this order: onSplashAdSuccessLoad (or onSplashAdFailToLoad), then after showAd():
 * onSplashAdSuccessPresent, onSplashClosed (with the eye ad that zooms the splash out).
 */
public interface WMSplashAdListener {

    void onSplashAdSuccessPresent(AdInfo adInfo);

    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(WindMillError error, String placementId);

    void onSplashAdClicked(AdInfo adInfo);

    void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd splashEyeAd);
}
