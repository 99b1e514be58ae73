/*
 * Fades a TextView in or out over 1000 ms with an AlphaAnimation. setFillAfter(true) keeps the
 * view at its final alpha after the animation ends.
 */
package com.daltetro.notbook.pub.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

public class AlphaAnimationUtls {

    public static void showTextViewWithAnimation(final TextView textView) {

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        textView.startAnimation(alphaAnimation);
        // Visibility is set right after the animation starts, so the view is already VISIBLE while
        // it fades in from fully transparent.
        textView.setVisibility(View.VISIBLE);
    }

    public static void hideTextViewWithAnimation(final TextView textView) {

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        textView.startAnimation(alphaAnimation);
        textView.setVisibility(View.GONE);

    }

}
