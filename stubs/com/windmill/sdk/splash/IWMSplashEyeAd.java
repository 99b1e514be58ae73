package com.windmill.sdk.splash;

import android.content.Context;
import android.graphics.Rect;

/**
 * A stand-in for the WindMill ad SDK's eye ad (the SDK can't be had): the small ad the closed
 * splash shrinks into. show() hands the splash view to listener.onAnimationStart at once; after
 * the host calls onFinished() (its zoom-out is over) listener.onAdDismiss(true) follows on the
 * main looper; destroy() lets it go.
 */
public interface IWMSplashEyeAd {

    void show(Context context, Rect rect, WMSplashEyeAdListener listener);

    /** The size {width, height} in pixels that the splash should shrink to. */
    int[] getSuggestedSize(Context context);

    void onFinished();

    void destroy();
}
