package com.windmill.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.UUID;

/**
 * A stand-in for the WindMill ad SDK's reward (video) ad (the SDK can't be had). loadAd() is ready
 * at once (the listener hears of it on the main looper); show() lays a plain full-screen view over
 * the activity as the "ad", which plays for PLAY_MILLIS, then pays a reward with a fresh trans_id
 * (a UUID) and closes itself. Listener order: load success -> play start -> play end -> rewarded ->
 * closed. A tap on the view reports a click.
 */
public class WMRewardAd {

    /** How long the stand-in "video" plays. */
    public static final long PLAY_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private AdInfo adInfo;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adInfo = new AdInfo(request.getPlacementId(), UUID.randomUUID().toString());
                ready = true;
                if (listener != null) {
                    listener.onVideoAdLoadSuccess(request.getPlacementId());
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(final Activity activity, HashMap<String, String> options) {
        if (!ready || activity == null || activity.isFinishing()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoAdPlayError(new WindMillError(600, "ad is not ready"), request.getPlacementId());
                    }
                }
            });
            return;
        }
        ready = false;
        final AdInfo info = adInfo;
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final TextView adView = WindMillAd.adView(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVideoAdClicked(info);
                }
            }
        });
        decor.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdPlayStart(info);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdPlayEnd(info);
                    listener.onVideoRewarded(info, new WMRewardInfo(UUID.randomUUID().toString()));
                }
                decor.removeView(adView);
                if (listener != null) {
                    listener.onVideoAdClosed(info);
                }
            }
        }, PLAY_MILLIS);
    }
}
