/*
 * Turns a TextView into a countdown button that reports each tick's remaining whole seconds to a
 * TimeChangelinner. While it runs, clicks are disabled and a waiting background is shown. After
 * start() has run its course, onFinish makes the view clickable, labels it 关闭 and sets a red
 * background.
 */
package com.daltetro.notbook.utlis;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.daltetro.notbook.R;

public class CountDownTimerUtil2 extends CountDownTimer {
    private TextView mTextView;
    TimeChangelinner linner;
    public CountDownTimerUtil2(TextView textView, long millisInFuture, long countDownInterval, TimeChangelinner inner) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.linner=inner;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 2999 ms left shows 倒计时2.
        mTextView.setText("倒计时" + millisUntilFinished / 1000);


        // Called on every tick, so the listener must not be null.
        linner.set(millisUntilFinished / 1000);
        mTextView.setBackgroundResource(R.drawable.bg_loading_wait_dlg);
        //修改 倒计时时mTextView的风格
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());//获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        mTextView.setText(spannableString);
    }
    @Override
    public void onFinish() {
        mTextView.setText("关闭");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setBackgroundResource(R.drawable.bg_shap__red_30);  //还原背景色
    }
    /**
     * This callback type is separate from the interface of the same name in CountDownTimerUtil, so
     * listeners written for one do not fit the other.
     */
    public interface TimeChangelinner{
        void set(long s);
    }
}
