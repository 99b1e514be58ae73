/*
 * Makes a horizontal scroll view act as a slide-out menu. Its LinearLayout child holds a menu pane
 * and a content pane, sized once from the screen width. Layout scrolls the menu out of view, and a
 * finger release snaps it fully open or fully closed.
 */
package com.daltetro.notbook.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class Menu extends HorizontalScrollView {
    private LinearLayout ScrollView;
    private ViewGroup Menu;
    private ViewGroup Content;
    private int MenuRightPadding = 50;
    private int ScreenWidth;
    private int MenuWidth;
    private boolean call;

    public Menu(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        ScreenWidth = outMetrics.widthPixels;
        MenuRightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MenuRightPadding, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only on the first measure pass. Child 0 must be a LinearLayout whose first two
        // children are ViewGroups, or the casts fail.
        if (!call){
            ScrollView = (LinearLayout) getChildAt(0);
            Menu = (ViewGroup) ScrollView.getChildAt(0);
            Content = (ViewGroup) ScrollView.getChildAt(1);
            MenuWidth = Menu.getLayoutParams().width = ScreenWidth-MenuRightPadding;
            Content.getLayoutParams().width = ScreenWidth;
            call = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed){
            this.scrollTo(MenuWidth,0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_UP:
                int x = getScrollX();
                // Example: a 1080 px screen at density 3 gives a 150 px gap and a 930 px menu.
                // Releasing at scrollX 500 (at least 465) hides the menu; releasing at 400 opens
                // it fully.
                if(x>=MenuWidth/2){
                    this.scrollTo(MenuWidth,0);
                }else {
                    this.scrollTo(0,0);
                }
                // Returning true consumes the release, so the base class never handles it.
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
