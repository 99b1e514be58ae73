/*
 * Runs a resend countdown on a TextView. After start(), each tick disables clicks, shows the
 * seconds left before resending and sets a loading background. onFinish re-enables clicks, asks
 * the user to request the code again and sets a flat grey background.
 */
package com.daltetro.notbook.utlis;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.daltetro.notbook.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Seconds are truncated, so 59900 ms left shows 59秒后可重新发送.
        mTextView.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        mTextView.setBackgroundResource(R.drawable.bg_loading_code_dlg);
        //修改 倒计时时mTextView的风格
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());//获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        // Sets a plain color, which replaces the drawable background set during the ticks.
        mTextView.setBackgroundColor(Color.parseColor("#666666"));  //还原背景色
    }

}
