/*
 * Login screen that signs a user in and leads to the main screen, registration, password reset or
 * the agreement pages. initView looks up the plain controls by hand and registers this class as
 * their OnClickListener, while the bound views use annotated handlers. A successful LoginTask
 * saves the token and the user as JSON in the CachePref store. A GetTypeTask then stores a TYPE
 * status before MainActivity opens. TYPE is reset to empty each time this screen is created,
 * before any fetch.
 */
package com.daltetro.notbook.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.StringUtils;
import com.ixdevo.utils.data.SharePref;
import com.daltetro.notbook.MainActivity;
import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.UserModel;
import com.daltetro.notbook.http.task.GetTypeTask;
import com.daltetro.notbook.http.task.LoginTask;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.activity.WebActivity;
import com.daltetro.notbook.pub.base.BaseActivity;
import com.daltetro.notbook.pub.task.TypeModel;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are found by hand in initView, not by the binder. Only login, resign and forget
     * get listeners.
     */
    private ImageView icon;
    private EditText acount;
    private EditText password;
    private LinearLayout mind;
    private Button login;
    private LinearLayout down;
    private TextView resign;
    private TextView forget;
    private RelativeLayout find_linner;
    private RelativeLayout loginlayout;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.checkets)
    LinearLayout checkets;
    @BindView(R.id.checket)
    CheckBox checket;
    /**
     * Store from CachePref. It is assigned in onCreate, after initView, and the callbacks that
     * write to it only run later in response to clicks.
     */
    SharePref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        ButterKnife.bind(this);
        initView();
        pref =
                CachePref.getInstance();
        // Clears any earlier TYPE, so a failed type fetch leaves it empty rather than holding an
        // old value.
        pref.save("TYPE", "");
    }

    /**
     *初始化控件
     */
    private void initView() {
        icon = findViewById(R.id.icon);
        acount = findViewById(R.id.acount);
        password = findViewById(R.id.password);
        mind = findViewById(R.id.mind);
        login = findViewById(R.id.login);
        down = findViewById(R.id.down);
        resign = findViewById(R.id.resign);
        forget = findViewById(R.id.forget);
        find_linner = findViewById(R.id.find_linner);
        loginlayout = findViewById(R.id.loginlayout);
        login.setOnClickListener(this);
        resign.setOnClickListener(this);
        forget.setOnClickListener(this);
    }

    /**
     * 监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                Login();
                break;
            case R.id.resign:
                // Fetches the type before registering. The registration screen opens whether the
                // fetch succeeds or fails; only the saved TYPE differs.
                new GetTypeTask(LoginActivity.this, new HttpRequestCallback<TypeModel, String>() {
                    @Override
                    public void onSuccess(TypeModel resp, String extra, String msg) {
                        pref.save("TYPE", resp.getStatus());
                        startActivity(RegsinActivity.class);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        startActivity(RegsinActivity.class);
                    }
                }).execute();
                break;
            case R.id.forget:
                startActivity(ForGetActivity.class);
                break;
        }
    }

    /**
     * Validates in order: account, password, then the agreement checkbox. The first failure shows
     * a toast and returns without sending a request.
     */
    private void Login() {
        if (StringUtils.isEmpty(acount.getText().toString().trim())) {
            showToast("请先填写账号");
            return;
        }
        if (StringUtils.isEmpty(password.getText().toString().trim())) {
            showToast("请先填写密码");
            return;
        }
        if (!checket.isChecked()) {
            showToast("请先勾选同意用户协议和隐私政策");
            return;
        }
        showLoadingDialog();
        // Account and password are trimmed before sending, the same way the checks above trim
        // them.
        new LoginTask(this, acount.getText().toString().trim(), password.getText().toString().trim(), new HttpRequestCallback<UserModel, String>() {
            @Override
            public void onSuccess(UserModel resp, String extra, String msg) {
                dismissLoadingDialog();
                // The token and the full user as JSON are saved before the type request, so they
                // stay stored even if that request fails.
                pref.save("token", resp.getToken());
                pref.save("user_info", new Gson().toJson(resp));
                // A second request chained inside the first one's success. MainActivity opens and
                // this screen finishes on either outcome.
                new GetTypeTask(LoginActivity.this, new HttpRequestCallback<TypeModel, String>() {
                    @Override
                    public void onSuccess(TypeModel resp, String extra, String msg) {
                        dismissLoadingDialog();
                        pref.save("TYPE", resp.getStatus());
                        startActivity(MainActivity.class);
                        // finish removes the login screen, so pressing back from the main screen
                        // does not return here.
                        finish();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        dismissLoadingDialog();
                        startActivity(MainActivity.class);
                        finish();
                    }
                }).execute();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }
        }).execute();
    }

    /**
     * The whole checkets row flips the checkbox, so tapping anywhere on the row toggles agreement.
     */
    @OnClick(R.id.checkets)
    public void onClick() {
        if (checket.isChecked()) {
            checket.setChecked(false);
        } else {
            checket.setChecked(true);
        }
    }

    /**
     * Both links open WebActivity with a url and a title extra. Which page is shown depends on the
     * view that was tapped.
     */
    @OnClick({R.id.yonghuxo, R.id.yinsizhengce})
    public void onClickss(View view) {
        switch (view.getId()) {
            case R.id.yonghuxo:
                Intent i1 = new Intent(this, WebActivity.class);
                i1.putExtra("url", "http://docs.app.example/xjsyhxy.htm");
                i1.putExtra("title", "用户协议");
                startActivity(i1);
                break;
            case R.id.yinsizhengce:
                Intent i2 = new Intent(this, WebActivity.class);
                i2.putExtra("url", "http://docs.app.example/xjsyszc.htm");
                i2.putExtra("title", "隐私政策");
                startActivity(i2);
                break;
        }
    }
}
