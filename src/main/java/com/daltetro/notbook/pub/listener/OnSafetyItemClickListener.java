/*
 * Drops list item clicks that arrive within a set interval of the last accepted one, passing the
 * others to onSafetyItemClick. Subclasses implement that method and register the listener as an
 * ordinary AdapterView.OnItemClickListener.
 */
package com.daltetro.notbook.pub.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防止连击"列表item的点击监听器"，两次点击的时间间隔为配置的时间，可自由配置，默认为 DEF_NEXT_CLICK_DELAY_TIME_MILLS
 */
public abstract class OnSafetyItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The default interval is 500 ms, held as an int.
     */
    private final static int DEF_NEXT_CLICK_DELAY_TIME_MILLS = 500;
    /**
     * Starting from zero lets the first item click pass.
     */
    private final static long INVALID_TIME_MILLS = 0L;

    /**
     * 两次点击的时间间隔
     */
    private int mNextClickDelayTimeMills;
    /**
     * 记录上次点击的时间
     */
    private long mLastClickTimeMills = INVALID_TIME_MILLS;

    public OnSafetyItemClickListener() {
        this(DEF_NEXT_CLICK_DELAY_TIME_MILLS);
    }

    public OnSafetyItemClickListener(int nextClickDelayTimeMills) {
        mNextClickDelayTimeMills = nextClickDelayTimeMills;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        long curTimeMills = System.currentTimeMillis();
        long delay = curTimeMills - mLastClickTimeMills;
        // Only the size of the gap counts. If last = 10000 and the clock reads 9400, the delay is
        // -600, its absolute value 600 reaches 500, so the click passes and resets last.
        if (Math.abs(delay) >= mNextClickDelayTimeMills) {
            // A dropped click leaves the timestamp unchanged, so the interval is always measured
            // from the last accepted click.
            mLastClickTimeMills = curTimeMills;
            onSafetyItemClick(parent, view, position, id);
        }
    }

    /**
     * 防连击后的列表itme点击回调事件
     */
    public abstract void onSafetyItemClick(AdapterView<?> parent, View view, int position, long id);
}
