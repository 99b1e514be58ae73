/*
 * A full-window, non-cancelable dialog that shows a message and forwards presses on its gengxin
 * and close views to a Callback. Unlike the prompt dialogs, the click handler does not dismiss the
 * dialog, so the callback decides whether it closes. setMessage stores its text and applies it
 * immediately once the view exists, otherwise onCreate applies it.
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
import android.widget.TextView;

import com.daltetro.notbook.R;
import com.daltetro.notbook.pub.listener.OnSafetyClickListener;

/**
 * 应用更新提示对话框
 */
public class ShowAppUpdateDialog extends Dialog {

    /**
     * This stays null until onCreate, so setMessage checks for null first.
     */
    private TextView mTvMessage;

    private Callback mCallback;

    private CharSequence mMessage;

    public ShowAppUpdateDialog(Context context, Callback callback) {
        super(context, R.style.Dialog_Common);
        mCallback = callback;
        // Since back and outside touches cannot close it, the dialog stays up until callback code
        // dismisses it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Clearing the decor padding and using MATCH_PARENT lets the layout span the entire
        // window.
        window.getDecorView().setPadding(0, 0, 0, 0);


        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.app_update);

        mTvMessage = findViewById(R.id.updatetext);


        OnMyCLickListener onMyCLickListener = new OnMyCLickListener();
        findViewById(R.id.gengxin).setOnClickListener(onMyCLickListener);
        findViewById(R.id.close).setOnClickListener(onMyCLickListener);

        // Text set before show() is applied here; empty text keeps the layout default.
        if (!TextUtils.isEmpty(mMessage)) {
            mTvMessage.setText(mMessage);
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

        // Empty text is stored but does not clear the message already shown.
        if (mTvMessage != null && !TextUtils.isEmpty(text)) {
            mTvMessage.setText(mMessage);
        }
    }



    private class OnMyCLickListener extends OnSafetyClickListener {

        @Override
        public void onSafetyClick(View v) {
            // Without a callback, clicks do nothing and the dialog stays open.
            if (mCallback != null) {
                // Any view other than gengxin, including close, is routed to Close.
                if (v.getId() ==  R.id.gengxin) {
                    mCallback.Genxing(v);
                } else {
                    mCallback.Close(v);
                }

            }
        }
    }


    public interface Callback {
        void Genxing(View v);

        void Close(View v);
    }

}
