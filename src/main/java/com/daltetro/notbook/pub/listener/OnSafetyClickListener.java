/*
 * Drops clicks that arrive within a set interval of the last accepted one, passing only the others
 * to onSafetyClick. Subclasses implement onSafetyClick and register the listener as an ordinary
 * View.OnClickListener.
 */
package com.daltetro.notbook.pub.listener;

import android.util.Log;
import android.view.View;

/**
 * 防止连击监听器，两次点击的时间间隔为配置的时间，可自由配置，默认为 DEF_NEXT_CLICK_DELAY_TIME_MILLS
 */
public abstract class OnSafetyClickListener implements View.OnClickListener {

    private final static long DEF_NEXT_CLICK_DELAY_TIME_MILLS = 200L;
    /**
     * A zero start time makes the first click pass, since the current time minus zero exceeds any
     * practical interval.
     */
    private final static long INVALID_TIME_MILLS = 0L;

    /**
     * 两次点击的时间间隔
     */
    private long mNextClickDelayTimeMills;
    /**
     * 记录上次点击的时间
     */
    private long mLastClickTimeMills = INVALID_TIME_MILLS;

    public OnSafetyClickListener() {
        this(DEF_NEXT_CLICK_DELAY_TIME_MILLS);
    }

    public OnSafetyClickListener(long nextClickDelayTimeMills) {
        mNextClickDelayTimeMills = nextClickDelayTimeMills;
    }

    @Override
    public void onClick(View v) {
        long curTimeMills = System.currentTimeMillis();
        long delay = curTimeMills - mLastClickTimeMills;
        Log.i("click", delay + "  " + mLastClickTimeMills + "  " + curTimeMills);
        // With last = 1000 and an interval of 200, a click at 1150 gives 150 and is dropped with
        // last unchanged; a click at 1210 gives 210, passes, and sets last to 1210.
        if (delay >= mNextClickDelayTimeMills) {
            mLastClickTimeMills = curTimeMills;
            Log.i("click", mLastClickTimeMills + "  ");
            onSafetyClick(v);
        }
    }


    /**
     * 防连击后的点击事件监听回调
     */
    public abstract void onSafetyClick(View v);

}
