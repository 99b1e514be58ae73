/*
 * Lets a user reset a password using a phone number and a verification code. The getcode button
 * passes the typed phone number and the getcode view to GetCODE from the base class. The getpwd
 * button checks the form locally, then sends the phone, the code and both password fields in one
 * GetpwdTask request. On success a toast is shown and the screen closes.
 */
package com.daltetro.notbook.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.StringUtils;
import com.daltetro.notbook.R;
import com.daltetro.notbook.http.task.GetpwdTask;
import com.daltetro.notbook.pub.base.BaseActivity;

public class ForGetActivity extends BaseActivity {
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.pwd_1_edit)
    EditText pwd1Edit;
    @BindView(R.id.pwd_2_edit)
    EditText pwd2Edit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.getpwd)
    TextView getpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_layout);
        ButterKnife.bind(this);
        initui();
    }

    private void initui() {
        title.setText("找回密码");
    }
    /**
     * One handler serves three views and dispatches by view id.
     */
    @OnClick({R.id.finish, R.id.getcode, R.id.getpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.getcode:
                // The phone text is passed untrimmed, together with the getcode view, to the base
                // class method.
                GetCODE(phoneEdit.getText().toString(), getcode);
                break;
            case R.id.getpwd:
                Getpwd();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first problem with a toast: phone, password,
     * confirmation, whether they match, then code. Fields are trimmed, so input of only spaces
     * counts as empty, and "  abc " matches "abc".
     */
    private void Getpwd() {
        if (StringUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            showToast("请先填写手机号");
            return;
        }
        if (StringUtils.isEmpty(pwd1Edit.getText().toString().trim())) {
            showToast("请先填写密码");
            return;
        }
        if (StringUtils.isEmpty(pwd2Edit.getText().toString().trim())) {
            showToast("请填写确认密码");
            return;
        }
        if (!pwd1Edit.getText().toString().trim().equals(pwd2Edit.getText().toString().trim())) {
            showToast("密码不一致,请重新输入");
            return;
        }
        if (StringUtils.isEmpty(codeEdit.getText().toString().trim())) {
            showToast("请先填写验证码");
            return;
        }
        // The loading dialog appears only after validation passes, and both callbacks dismiss it.
        showLoadingDialog();
        // Both password fields are sent, although this method has already checked that they are
        // equal.
        new GetpwdTask(this, phoneEdit.getText().toString().trim(), codeEdit.getText().toString(), pwd1Edit.getText().toString().trim(), pwd2Edit.getText().toString().trim(), new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String resp, String extra, String msg) {
                dismissLoadingDialog();
                showToast("设置密码成功");
                // Closing after a successful reset returns the user to the previous screen.
                finish();
            }
        }).execute();
    }
}
