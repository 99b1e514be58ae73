package com.windmill.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * A stand-in for the WindMill ad SDK's entry point (the SDK can't be had), with only the members the
 * app calls. It keeps the settings it is given; it serves no real ads and reaches no ad network.
 */
public class WindMillAd {

    private static WindMillAd sharedAds;

    private boolean adult;
    private boolean debugEnable;
    private boolean personalizedAdvertisingOn;
    private String appId;
    private Context context;

    private WindMillAd() {
    }

    public static synchronized WindMillAd sharedAds() {
        if (sharedAds == null) {
            sharedAds = new WindMillAd();
        }
        return sharedAds;
    }

    /** The real SDK asks for the permissions its ads want; the stand-in needs none, so it asks for nothing. */
    public static void requestPermission(Activity activity) {
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public void setPersonalizedAdvertisingOn(boolean personalizedAdvertisingOn) {
        this.personalizedAdvertisingOn = personalizedAdvertisingOn;
    }

    public void startWithAppId(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
