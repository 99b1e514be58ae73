/*
 * Shows a consent dialog that can't be cancelled. Its scrolling text has two recoloured, tappable
 * title spans that open WebActivity with a page address and title, and its cancel and confirm
 * buttons pass the user's choice to a Callback. onCreate sizes the window to full width and
 * content height, inflates the layout, builds the spannable text and wires the buttons. The dialog
 * never dismisses itself, so whoever owns the Callback must close it.
 */
package com.daltetro.notbook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltetro.notbook.R;
import com.daltetro.notbook.pub.activity.WebActivity;

public class ShowChooseqxDialog extends Dialog {
    Context context;
    ShowChooseqxDialog.Callback callback;

    public ShowChooseqxDialog(Context context, ShowChooseqxDialog.Callback callback) {
        super(context, R.style.Dialog_Common);
        this.context = context;
        this.callback = callback;
        // setCanceledOnTouchOutside(true) also marks the dialog cancelable, so the
        // setCancelable(false) after it is what takes effect: neither the back key nor an outside
        // touch closes the dialog. Swapping the two calls would leave it cancelable.
        setCanceledOnTouchOutside(true);
        setCancelable(false);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the window edges
        // instead of being inset by that padding.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.quanxin_layout);

        //滚动文字
        TextView textView = findViewById(R.id.txt_scroll);
        // The span offsets below are fixed character positions in this string. The two leading
        // ideographic spaces take indices 0 and 1, which puts the first title's opening bracket at
        // 14. Any edit to the text before or inside the titles must move those numbers too.
        String testStr   = "\u3000\u3000请您使用前充分阅读并理解《星记事用户协议》和《星记事隐私政策》，需要使用的个人信息说明如下:" +
                "\n 　　1、当您点击【同意】按钮之后，在使用本应用或应用在后台运行时，我们会收集您的设备型号、软件系统版本、软件安装列表、Mac地址、唯一设备标识符(IMEI、IMSl、Android lD、IDFA)、IP、设备序列号、ICCID、SIM卡信息、MEID用于标识唯一用户、数据统计及定向推送;" +
                "\n 　　2、电话设备:我们会申请电话设备权限，接受并记录您的设备识别码相关信息，用于定向推送和数据统计;" +
                "\n 　　3、我们使用的SDK技术，由合作第三方机构提供，我们仅能知悉其要求获得授权的权限(IMEI、IMSI、MAC地址、软件安装列表、ICCID、SIM卡信息、MEID等)，其使用目的范围方式详见《第三方信息共享清单》;。" +
                "\n 　　4、您可以申请注销您的个人信息，在注销账户之后，我们将停止为您提供产品或服务，并依据您的要求，删除您的个人信息。" +
                "\n同";
        SpannableString spannableString = new SpannableString(testStr);
        // The end index is exclusive, so characters 14 through 22 (the first bracketed title) are
        // coloured. The ClickableSpan uses the same range so the coloured and tappable text match.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4467DD")), 14, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); // 字体颜色改变 内容（start，end）
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Without FLAG_ACTIVITY_NEW_TASK, startActivity needs this Context to be an
                // Activity. The page address goes under "url" and the heading under "title".
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "http://cp.host.example/xjsyhxy.htm");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }
        }  // 字体链接跳转 内容（start，end）
                , 14, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The second title starts after the one-character connective at index 23. The end of 34 is
        // exclusive, so indices 24 through 33 are coloured and tappable.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4467DD")), 24, 34, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); // 字体颜色改变 内容（start，end）
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "http://cp.host.example/xjsyszc.htm");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
            }
        }  // 字体链接跳转 内容（start，end）
                , 24, 34, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance()); //如果此方法不实现，页面跳转效果就不实现
        // Both buttons only forward to the callback, and the dialog stays open after either tap,
        // so a repeated tap calls the callback again.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.Cancel();
            }
        });
        findViewById(R.id.shure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.Shure();
            }
        });

    }


    /**
     * Cancel comes from the cancel button and Shure from the confirm button; closing the dialog is
     * left to the implementer.
     */
    public interface Callback {
        void Cancel();

        void Shure();
    }
}
