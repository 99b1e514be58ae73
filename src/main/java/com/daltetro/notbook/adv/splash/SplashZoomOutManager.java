/*
 * Runs the splash transition through one app-wide instance. startZoomOut moves the splash view
 * into a given container at full size, then animates its scale and position together so it shrinks
 * into the bottom-right corner, and removes it when the animation ends. The target size defaults
 * to a third of the screen and can be changed with setSplashEyeAdViewSize. clearStaticData drops
 * the held view and restores the default size, so call it after a transition that used a custom
 * size.
 */
package com.daltetro.notbook.adv.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

/**
 * 开屏转场：把关闭后的开屏视图缩小并移到右下角（点睛位），动画结束后移除它。
 */
public class SplashZoomOutManager {
    private static SplashZoomOutManager instance;

    /**
     * Screen size in pixels, read once; it is used when decorView or the splash view has not been
     * measured.
     */
    private final int screenWidth;
    private final int screenHeight;
    //缩小后离屏幕边缘的距离
    private final int zoomOutMargin;
    //转场动画时长
    private final int zoomOutAnimationTime = 500;
    //缩小后的宽高，默认为屏幕的三分之一
    private int zoomOutWidth;
    private int zoomOutHeight;
    //正在转场的开屏视图
    private View splashView;

    private SplashZoomOutManager(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // This is 16 dp converted to pixels and rounded; for example, density 3.0 gives 48 px.
        zoomOutMargin = Math.round(16 * dm.density);
        resetSize();
    }

    public static synchronized SplashZoomOutManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton does not hold on to an activity.
            instance = new SplashZoomOutManager(context.getApplicationContext());
        }
        return instance;
    }

    private void resetSize() {
        // For example, a 1080x1920 screen gives 360x640.
        zoomOutWidth = screenWidth / 3;
        zoomOutHeight = screenHeight / 3;
    }

    /**
     * Overrides the pixel target size for this and every later transition until clearStaticData
     * resets it.
     */
    public void setSplashEyeAdViewSize(int width, int height) {
        zoomOutWidth = width;
        zoomOutHeight = height;
    }

    /**
     * @param splash              要缩小的开屏视图
     * @param decorView           以它的大小定缩小后的位置（右下角）
     * @param splashViewContainer 转场期间放开屏视图的容器
     */
    public void startZoomOut(final View splash, ViewGroup decorView, ViewGroup splashViewContainer,
                             final AnimationCallBack animationCallBack) {
        splashView = splash;
        // A size of 0 means the view is not laid out yet, so fall back to the screen size, and for
        // the splash to the area size.
        int areaWidth = decorView.getWidth() > 0 ? decorView.getWidth() : screenWidth;
        int areaHeight = decorView.getHeight() > 0 ? decorView.getHeight() : screenHeight;
        int splashWidth = splash.getWidth() > 0 ? splash.getWidth() : areaWidth;
        int splashHeight = splash.getHeight() > 0 ? splash.getHeight() : areaHeight;

        //从原来的父布局移到容器里，铺在左上角，大小不变
        ViewParent parent = splash.getParent();
        // A view can have only one parent, and addView throws if it still has one, so detach it
        // first.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(splash);
        }
        splashViewContainer.addView(splash, new ViewGroup.LayoutParams(splashWidth, splashHeight));
        // A top-left pivot keeps the top-left corner fixed while scaling, so X and Y alone decide
        // where the shrunk view lands.
        splash.setPivotX(0);
        splash.setPivotY(0);
        splash.setX(0);
        splash.setY(0);

        // For example, a 1080x1920 splash shrinking to 360x640 gives a scale of one third on both
        // axes.
        float scaleX = (float) zoomOutWidth / splashWidth;
        float scaleY = (float) zoomOutHeight / splashHeight;
        // This is the top-left corner that puts the shrunk view's right and bottom edges
        // zoomOutMargin from the area edges; for example, 1080 - 48 - 360 = 672.
        float targetX = areaWidth - zoomOutMargin - zoomOutWidth;
        float targetY = areaHeight - zoomOutMargin - zoomOutHeight;

        AnimatorSet set = new AnimatorSet();
        // All four animations run in parallel for 500 ms with a decelerating curve.
        set.playTogether(
                ObjectAnimator.ofFloat(splash, View.SCALE_X, 1f, scaleX),
                ObjectAnimator.ofFloat(splash, View.SCALE_Y, 1f, scaleY),
                ObjectAnimator.ofFloat(splash, View.X, 0f, targetX),
                ObjectAnimator.ofFloat(splash, View.Y, 0f, targetY));
        set.setDuration(zoomOutAnimationTime);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animationCallBack != null) {
                    // Passes the duration, so the caller can time its own changes to match.
                    animationCallBack.animationStart(zoomOutAnimationTime);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaches the view from whatever parent it has at the end, which leaves the
                // container without it.
                ViewParent p = splash.getParent();
                if (p instanceof ViewGroup) {
                    ((ViewGroup) p).removeView(splash);
                }
                if (animationCallBack != null) {
                    animationCallBack.animationEnd();
                }
            }
        });
        set.start();
    }

    /** 转场结束后清掉保存的视图和尺寸 */
    public void clearStaticData() {
        // The instance outlives each transition, so the held view must be dropped here.
        splashView = null;
        resetSize();
    }

    /**
     * Both callbacks are optional, and a null callback is skipped.
     */
    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
