package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A stand-in for AVLoadingIndicatorView (com.wang.avi, not served), with only the members the app
 * calls: a framework ProgressBar (the indeterminate spinner) that show() and hide() make visible
 * and gone. It reads none of the library's own attributes (indicatorName, indicatorColor).
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
