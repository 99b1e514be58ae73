/*
 * Shows a full-screen dialog that can't be cancelled, with a loading indicator and a 12-second
 * countdown. While the countdown runs, tasksrun sends a SendAdvsaveTask request for ID at set
 * ticks until one succeeds. A success shows the returned gold amount, hides the indicator and
 * stops further sends by making textlinner visible. Closing always goes through CallBack.Close and
 * is allowed only near the end of the countdown.
 */
package com.daltetro.notbook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.http.base.HttpRequestCallback;
import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.GoldModeL;
import com.daltetro.notbook.http.task.agent.SendAdvsaveTask;
import com.wang.avi.AVLoadingIndicatorView;

public class ShowDialogs extends Dialog {
    /**
     * Also drives when Send is called, so changing the start value shifts the request schedule in
     * tasksrun.
     */
    int timesmin = 12;
    Context context;

    //主要的ID
    String ID = "";


    public ShowDialogs(Context context, String ID, CallBack callBack) {
        super(context, R.style.Dialog_Common);
        this.ID = ID;
        this.context = context;
        this.callBack = callBack;
        setCancelable(false);
    }

    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.textlinner)
    LinearLayout textlinner;
    @BindView(R.id.image)
    ImageView image;

    CallBack callBack;
    /**
     * Reused across Send calls. A new task is built only while this is null, and a success sets it
     * back to null.
     */
    SendAdvsaveTask task;

    Handler handler = new Handler();
    Runnable tasksrun = new Runnable() {
        @Override
        public void run() {
            time.setText("倒计时" + timesmin);
            // textlinner stays GONE until a request succeeds, so a success stops all later sends.
            // Checked against the value shown before decrementing, sends happen at timesmin 9, 6,
            // 4, 3 and 2, about 4, 7, 9, 10 and 11 seconds in; 12 is excluded and 1 never sends.
            if (textlinner.getVisibility() == View.GONE) {
                if (timesmin > 1) {
                    if (timesmin < 5) {
                        Send();
                    } else {
                        if (timesmin % 3 == 0 && timesmin != 12) {
                            Send();
                        }
                    }
                }
            }
            if (timesmin <= 1) {
                time.setText("关闭");
                handler.removeCallbacks(this);
                return;
            }
            timesmin--;
            handler.postDelayed(this, 1000);
        }
    };
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_showview);
        ButterKnife.bind(this);

        //开始进行联网操作
        textlinner.setVisibility(View.GONE);
        avi.show();
        avi.setVisibility(View.VISIBLE);
        time.setText("倒计时" + timesmin);
        handler.postDelayed(tasksrun, 1000);

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowed once timesmin is 2 or less, one tick before the root layout allows it.
                // The dialog doesn't dismiss itself here; CallBack decides.
                if (timesmin <= 2 || time.getText().toString().equals("关闭")) {
                    callBack.Close();
                }
            }
        });
    }

    private void Send() {
        Log.d("", "Send: +" + ID);

        // A one-element array lets the anonymous callback change the last toasted message. Only
        // the array from the Send call that builds the task is captured.
        final String[] msg = {""};
        if (task == null) {
            // The cast requires the dialog's Context to be an Activity; any other Context throws
            // ClassCastException here.
            task = new SendAdvsaveTask((Activity) context, ID, new HttpRequestCallback<GoldModeL, String>() {
                @Override
                public void onFail(String errCode, String errMsg) {
                    // Only a 400 with this exact message is handled, and only if the countdown has
                    // already reached 1 when the response arrives. Any other failure is ignored,
                    // and the next scheduled tick just executes the task again.
                    if (errCode.equals("400")) {
                        if (errMsg.equals("该记录不存在或已派发")) {
                            if (timesmin <= 1) {
                                // Comparing with the message already toasted through this callback
                                // means repeated identical failures show one toast.
                                if (!msg[0].equals(errMsg)) {
                                    Toast.makeText(context, errMsg, Toast.LENGTH_LONG).show();
                                }
                                msg[0] = errMsg;
                                task.cancel();
                                avi.hide();
                                avi.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onSuccess(GoldModeL resp, String extra, String msg) {
                    task.cancel();
                    // Making textlinner visible stops tasksrun from sending again. Clearing task
                    // means any later Send would build a fresh one.
                    textlinner.setVisibility(View.VISIBLE);
                    content.setText(resp.getGold() + "");
                    avi.hide();
                    avi.setVisibility(View.GONE);
                    task = null;
                }
            });
            task.execute();
        } else {
            // The existing task is executed again rather than rebuilt, so it keeps the same
            // callback and msg state.
            task.execute();
        }
    }

    /**
     * Only builds the dialog; the caller still has to call show().
     */
    public static ShowDialogs buildRetryDialog(Context context, String ID, CallBack callBack) {
        ShowDialogs showDialog = new ShowDialogs(context, ID, callBack);
        return showDialog;
    }


    @OnClick(R.id.main)
    public void onClick() {
        // timesmin reaches 1 after the tick showing 2, and the close label covers the finished
        // countdown.
        if (timesmin <= 1 || time.getText().toString().equals("关闭")) {
            callBack.Close();
        }
    }

    //通知接口
    public interface CallBack {
        /**
         * Called when the time label or root layout is tapped and the countdown allows it; the
         * dialog never dismisses itself.
         */
        void Close();
    }
}
