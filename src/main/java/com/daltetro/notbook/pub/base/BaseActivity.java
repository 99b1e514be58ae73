/*
 * Common base for the app's screens. It keeps an EventBus subscription while the screen is
 * visible, handles a login-expired event by clearing the token and restarting at the login screen,
 * and offers toast, loading-dialog, version-name and verification-code helpers. A subclass that
 * overrides onStart or onStop must call super, so registration and unregistration stay paired.
 */
package com.daltetro.notbook.pub.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.StringUtils;
import com.daltetro.notbook.http.task.GetCodeTask;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.utils.LoginStatusError;
import com.daltetro.notbook.ui.activity.login.LoginActivity;
import com.daltetro.notbook.utlis.CountDownTimerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity implements IActivity {

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop so only visible screens get events; a
        // stopped screen in the back stack does not also react to the login error.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * 登录失效（code 100）：提示，清除token，回到登录；登录页和正在关闭的页面不处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusError(LoginStatusError error) {
        // Skips the login screen, so it is not restarted over itself, and skips a screen that is
        // already finishing.
        if (isFinishing() || this instanceof LoginActivity) {
            return;
        }
        showToast(error.getErrMsg());
        // The token is removed before login opens, so the login screen sees no saved session.
        CachePref.getInstance().remove(CachePref.TOKEN);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so pressing back on the login
        // screen cannot return to a logged-out screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public String getPageAlias() {
        // Uses the fully qualified class name, for example com.daltetro.notbook.MainActivity.
        return getClass().getName();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // Built once per activity and reused, and back cannot dismiss it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never shown.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public String getVersionName() throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException if the package cannot be found, so callers must handle it.
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }

    /**
     * 获取验证码，成功后按钮倒计时60秒
     */
    public void GetCODE(String phone, final TextView button) {
        // An empty phone stops here with a prompt, and no request is sent.
        if (StringUtils.isEmpty(phone)) {
            showToast("请先填写手机号");
            return;
        }
        new GetCodeTask(this, phone, new HttpRequestCallback<String, String>() {
            @Override
            public void onSuccess(String resp, String extra, String msg) {
                // The timer starts only after the request succeeds, with 60000 ms in total and
                // 1000 ms steps; on failure only the error message is shown and no timer starts.
                new CountDownTimerUtils(button, 60000, 1000).start();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }
        }).execute();
    }
}
