/*
 * Shows a full-screen dialog that can't be cancelled, with a gold amount and a one-second
 * countdown from 12 that ends on a close label. A Handler reposts tasksrun each second, which
 * decrements timesmin. Taps on the time label or the root layout dismiss the dialog only once the
 * count is low enough or the close label is showing.
 */
package com.daltetro.notbook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetro.notbook.R;

public class ShowDialog extends Dialog {
    /**
     * Seconds left. tasksrun shows this value before decrementing it, so the label reads 12 both
     * at open and after the first second.
     */
    int timesmin = 12;
    Context context;
    int golds = 0;

    public ShowDialog(Context context, int gold) {
        super(context, R.style.Dialog_Common);
        this.golds = gold;
        this.context = context;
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

    /**
     * Tied to the looper of the thread that constructs the dialog, so tasksrun and its label
     * updates run on that thread.
     */
    Handler handler = new Handler();
    Runnable tasksrun = new Runnable() {
        @Override
        public void run() {
            time.setText("倒计时" + timesmin);
            // Trace: the runs at 1 s through 12 s show 12, 11, down to 1. On the run that shows 1,
            // the label is replaced at once by the close text, and returning without a new
            // postDelayed ends the loop about 12 seconds after onCreate.
            if (timesmin <= 1) {
                time.setText("关闭");
                handler.removeCallbacks(this);
                return;
            }
            timesmin--;
            handler.postDelayed(this, 1000);
        }
    };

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
        // Views are bound only after setContentView, and tasksrun reads time, so the first post
        // must come after this bind.
        ButterKnife.bind(this);
        // Appending "" turns the int into text; passing the int itself to setText would be read as
        // a string resource id.
        content.setText(golds + "");
        time.setText("倒计时" + timesmin);
        handler.postDelayed(tasksrun, 1000);

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timesmin reaches 2 after the run that shows 3, about 10 seconds in. So this
                // label accepts taps one tick before the root layout, which waits for 1.
                if (timesmin <= 2 || time.getText().toString().equals("关闭")) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Only builds the dialog; the caller still has to call show().
     */
    public static ShowDialog buildRetryDialog(Context context, int gold) {
        ShowDialog showDialog = new ShowDialog(context, gold);
        return showDialog;
    }

    @OnClick(R.id.main)
    public void onClick() {
        // timesmin reaches 1 after the run showing 2, about 11 seconds in. The close-label check
        // matches the same final state.
        if (timesmin <= 1 || time.getText().toString().equals("关闭")) {
            dismiss();
        }
    }
}
