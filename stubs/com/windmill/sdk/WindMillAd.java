package com.windmill.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A stand-in for the WindMill ad SDK's entry point (the SDK can't be had), with only the members the
 * app calls. It takes the settings and needs none of them; it serves no real ads and reaches no ad network.
 */
public class WindMillAd {

    private static WindMillAd sharedAds;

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
    }

    public void setDebugEnable(boolean debugEnable) {
    }

    public void setPersonalizedAdvertisingOn(boolean personalizedAdvertisingOn) {
    }

    public void startWithAppId(Context context, String appId) {
    }

    /** The plain view that the stand-in's ads show: the word 广告, full screen; a tap reports a click. */
    public static TextView adView(Context context, View.OnClickListener onClick) {
        TextView adView = new TextView(context);
        adView.setText("广告");
        adView.setTextSize(28);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.parseColor("#37474F"));
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(onClick);
        return adView;
    }
}
