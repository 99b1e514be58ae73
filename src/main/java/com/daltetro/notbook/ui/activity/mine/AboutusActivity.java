/*
 * About screen that sets its title, fills the version views from getVersionName, and routes taps
 * to going back, an up-to-date message, the privacy page in WebActivity, or a not-yet-available
 * message.
 */
package com.daltetro.notbook.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetro.notbook.R;
import com.daltetro.notbook.pub.activity.WebActivity;
import com.daltetro.notbook.pub.base.BaseActivity;

public class AboutusActivity extends BaseActivity {
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_check_update)
    TextView tvCheckUpdate;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.genmgxin)
    LinearLayout genmgxin;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_layout);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("关于我们");
        title.setTextColor(Color.parseColor("#000000"));
        // getVersionName comes from BaseActivity. If it throws, the exception is only printed, and
        // the version views keep their layout text.
        try {
            tvVersion.setText("Version  " + getVersionName());
            tvCheckCode.setText(getVersionName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * There are two onClick overloads: the no-argument one handles the back icon, and the View one
     * handles the three rows.
     */
    @OnClick(R.id.finish)
    public void onClick() {
        finish();
    }

    /**
     * The update row only shows a toast saying the version is current; no update check is made.
     */
    @OnClick({R.id.genmgxin,R.id.tv_privacy,R.id.tv_about_us})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.genmgxin:
                showToast("已是最新版本");
                break;
            case R.id.tv_privacy:
                // Uses the same url and title extras as the privacy link on the registration
                // screen.
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("url", "http://legal.example/xjsyszc.htm");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.tv_about_us:
                showToast("暂未开发");
                break;
        }

    }
}
