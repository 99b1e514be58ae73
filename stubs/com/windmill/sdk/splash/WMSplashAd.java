package com.windmill.sdk.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.UUID;

/**
 * A stand-in for the WindMill ad SDK's splash ad (the SDK can't be had). loadAdOnly() is ready at
 * once (the listener hears of it on the main looper); showAd(container) puts a plain view in the
 * container as the "ad", shows it for SHOW_MILLIS, then closes, handing over an eye ad that gives
 * the same view to be zoomed out. Listener order: load success -> present -> closed. A tap on the
 * view reports a click.
 */
public class WMSplashAd {

    /** How long the stand-in splash stays before it closes. */
    public static final long SHOW_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private AdInfo adInfo;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adInfo = new AdInfo(request.getPlacementId(), UUID.randomUUID().toString());
                ready = true;
                listener.onSplashAdSuccessLoad(request.getPlacementId());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(ViewGroup container) {
        if (!ready || container == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSplashAdFailToLoad(new WindMillError(600, "ad is not ready"), request.getPlacementId());
                }
            });
            return;
        }
        ready = false;
        final AdInfo info = adInfo;
        final TextView adView = WindMillAd.adView(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSplashAdClicked(info);
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdSuccessPresent(info);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onSplashClosed(info, new EyeAd(adView));
            }
        }, SHOW_MILLIS);
    }

    /** The eye ad of one shown splash: it zooms out that splash's view. */
    private static class EyeAd implements IWMSplashEyeAd {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private View view;
        private WMSplashEyeAdListener listener;

        EyeAd(View view) {
            this.view = view;
        }

        @Override
        public void show(Context context, Rect rect, WMSplashEyeAdListener listener) {
            this.listener = listener;
            if (view != null && listener != null) {
                listener.onAnimationStart(view);
            }
        }

        @Override
        public int[] getSuggestedSize(Context context) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels / 3;
            int height = dm.widthPixels > 0 ? width * dm.heightPixels / dm.widthPixels : width;
            return new int[]{width, height};
        }

        @Override
        public void onFinished() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdDismiss(true);
                    }
                }
            });
        }

        @Override
        public void destroy() {
            handler.removeCallbacksAndMessages(null);
            listener = null;
            view = null;
        }
    }
}
