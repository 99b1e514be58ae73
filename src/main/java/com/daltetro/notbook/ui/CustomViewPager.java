/*
 * A ViewPager whose touch paging can be switched on and off at runtime.
 */
package com.daltetro.notbook.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的ViewPager
 */
public class CustomViewPager extends ViewPager {

    private boolean isSlidingEnable = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnable(boolean slidingEnable) {
        isSlidingEnable = slidingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is disabled, the short circuit skips super entirely, so the pager neither
        // takes touches from its children nor starts a drag.
        return isSlidingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSlidingEnable && super.onTouchEvent(ev);
    }
}
