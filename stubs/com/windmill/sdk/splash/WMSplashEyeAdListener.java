package com.windmill.sdk.splash;

import android.view.View;

/**
 * A stand-in for the WindMill ad SDK's eye ad listener (the SDK can't be had): onAnimationStart
 * hands over the splash view to zoom out; onAdDismiss follows once the eye ad is done.
 */
public interface WMSplashEyeAdListener {

    void onAnimationStart(View view);

    void onAdDismiss(boolean finish);
}
