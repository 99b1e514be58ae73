/*
 * A full-window, non-cancelable prompt dialog that shows a message and only its left button,
 * because the right button is hidden in onCreate. A press on the visible button dismisses the
 * dialog and then calls the Callback. Setters may run before or after show: they always store the
 * value and update a view only after onCreate has found it. onCreate then applies non-empty stored
 * values. buildRetryDialog presets the message and both labels, but only the left label is
 * visible.
 */
package com.daltetro.notbook.pub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.daltetro.notbook.R;
import com.daltetro.notbook.pub.listener.OnSafetyClickListener;

/**
 * 常用的提示对话框
 */
public class NormalDialogs extends Dialog {

    /**
     * These stay null until onCreate, so the setters test for null before writing to them.
     */
    private TextView mTvMessage;
    private Button mBtnLeft, mBtnRight;

    private Callback mCallback;

    /**
     * Values set before show() wait here until onCreate applies them.
     */
    private String mLeftBtnText, mRightBtnText;
    private CharSequence mMessage;

    public NormalDialogs(Context context, Callback callback) {
        super(context, R.style.Dialog_Common);
        mCallback = callback;
        // The back key and outside touches cannot close it; a button press is the only exit.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT width and height make the layout cover the whole
        // window rather than the theme's inset area.
        window.getDecorView().setPadding(0, 0, 0, 0);


        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_normal);

        mTvMessage = findViewById(R.id.tv_message);

        mBtnLeft = findViewById(R.id.btn_left);
        mBtnRight = findViewById(R.id.btn_right);

        // Both buttons share one listener, which branches on the view id.
        OnMyCLickListener onMyCLickListener = new OnMyCLickListener();
        mBtnLeft.setOnClickListener(onMyCLickListener);
        mBtnRight.setOnClickListener(onMyCLickListener);
        // Hiding the right button leaves only the left one that a user can press, though the right
        // button still gets its listener and its label.
        mBtnRight.setVisibility(View.GONE);

        // A null or empty stored value keeps the layout's default text.
        if (!TextUtils.isEmpty(mMessage)) {
            mTvMessage.setText(mMessage);
        }

        if (!TextUtils.isEmpty(mLeftBtnText)) {
            mBtnLeft.setText(mLeftBtnText);
        }

        if (!TextUtils.isEmpty(mRightBtnText)) {
            mBtnRight.setText(mRightBtnText);
        }
    }

    /**
     * 替换 左侧按钮的显示文字
     */
    public void setLeftButtonText(int text) {
        // getString throws Resources.NotFoundException for an unknown resource id.
        setLeftButtonText(getContext().getString(text));
    }

    /**
     * 替换 左侧按钮的显示文字
     */
    public void setLeftButtonText(String text) {
        mLeftBtnText = text;
        // An empty value is stored but does not replace a label already on screen.
        if (mBtnLeft != null && !TextUtils.isEmpty(text)) {
            mBtnLeft.setText(mLeftBtnText);
        }
    }


    /**
     * 替换 右侧按钮的显示文字
     */
    public void setRightButtonText(int text) {
        setRightButtonText(getContext().getString(text));
    }

    /**
     * 替换 右侧按钮的显示文字
     */
    public void setRightButtonText(String text) {
        mRightBtnText = text;
        if (mBtnRight != null && !TextUtils.isEmpty(text)) {
            // This label is applied even though the button is hidden after onCreate.
            mBtnRight.setText(mRightBtnText);
        }
    }

    /**
     * 替换 中间信息文字
     */
    public void setMessage(int text) {
        setMessage(getContext().getString(text));
    }

    /**
     * 替换 中间信息文字
     */
    public void setMessage(CharSequence text) {
        mMessage = text;

        if (mTvMessage != null && !TextUtils.isEmpty(text)) {
            mTvMessage.setText(mMessage);
        }
    }

    /**
     * 以"重新请求"为场景的对话框
     *
     * @param errorMsg 错误信息
     */
    public static NormalDialogs buildRetryDialog(Context context, String errorMsg, Callback callback) {
        // Called before creation, these setters only store values, which onCreate applies on first
        // show.
        NormalDialogs dialog = new NormalDialogs(context, callback);
        dialog.setMessage(errorMsg);
        dialog.setLeftButtonText(R.string.exits);
        dialog.setRightButtonText(R.string.re_try);
        return dialog;
    }


    private class OnMyCLickListener extends OnSafetyClickListener {

        @Override
        public void onSafetyClick(View v) {
            // Each accepted click closes the dialog first, whether or not a callback exists.
            dismiss();
            if (mCallback != null) {
                // Every other id is treated as the right button.
                if (v.getId() == R.id.btn_left) {
                    mCallback.onLeftBtnClick(v);
                } else {
                    mCallback.onRightBtnClick(v);
                }

            }
        }
    }


    public interface Callback {
        void onLeftBtnClick(View v);

        void onRightBtnClick(View v);
    }

}
