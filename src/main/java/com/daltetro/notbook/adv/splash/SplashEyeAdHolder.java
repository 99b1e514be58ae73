/*
 * Holds a single splash eye ad in a public static field.
 */
package com.daltetro.notbook.adv.splash;

import com.windmill.sdk.splash.IWMSplashEyeAd;

public class SplashEyeAdHolder {
    public static IWMSplashEyeAd splashEyeAd;

}
