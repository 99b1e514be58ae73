/*
 * Registration screen that reads a cached TYPE value to decide whether the invitation-code row is
 * shown and required, checks the form in a fixed order, and submits it through RegisterTask.
 * onCreate binds the views before initview runs, because initview and every click handler read the
 * bound fields. Type is loaded once and shared by initview and Register, so the row's visibility
 * and the invitation check always agree. A failed check shows one toast and stops there. A
 * successful request ends the screen.
 */
package com.daltetro.notbook.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.StringUtils;
import com.ixdevo.utils.data.SharePref;
import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.UserModel;
import com.daltetro.notbook.http.task.RegisterTask;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.activity.WebActivity;
import com.daltetro.notbook.pub.base.BaseActivity;

public class RegsinActivity extends BaseActivity {
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_edit)
    EditText userEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.invitation_edit)
    EditText invitationEdit;
    @BindView(R.id.pwd_1_edit)
    EditText pwd1Edit;
    @BindView(R.id.pwd_2_edit)
    EditText pwd2Edit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.checket)
    CheckBox checket;
    @BindView(R.id.checkets)
    LinearLayout checkets;
    SharePref pref;
    /**
     * Account type read from CachePref under key TYPE. An empty string or "0" hides the invitation
     * row and skips its check; any other value shows the row and makes the field required.
     */
    String Type = "";
    @BindView(R.id.invitationlinner)
    LinearLayout invitationlinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regsin_layout);
        ButterKnife.bind(this);
        pref = CachePref.getInstance();
        // The "" default makes a missing preference behave the same as type "0".
        Type = pref.get("TYPE","");
        initview();
    }

    private void initview() {
        title.setText("注册");
        title.setTextColor(getResources().getColor(R.color.black));
        // Uses the same condition as Register. For example, Type "1" makes the row visible and the
        // invitation code mandatory, while "0" hides it.
        if (Type.equals("")||Type.equals("0")){
            invitationlinner.setVisibility(View.GONE);
        }else {
            invitationlinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves the back icon and the register button and tells them apart by view id.
     */
    @OnClick({R.id.finish, R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.register:
                Register();
                break;
        }
    }

    /**
     * A tap anywhere on the row flips the checkbox, and Register reads that state as its last
     * check.
     */
    @OnClick(R.id.checkets)
    public void onClicks() {
        if (checket.isChecked()) {
            checket.setChecked(false);
        } else {
            checket.setChecked(true);
        }
    }

    /**
     * Opens the user agreement or the privacy policy in WebActivity, passing the page address and
     * the screen title as the url and title extras.
     */
    @OnClick({R.id.yonghuxo, R.id.yinsizhengce})
    public void onClickss(View view) {
        switch (view.getId()) {
            case R.id.yonghuxo:
                Intent intent = new Intent(RegsinActivity.this, WebActivity.class);
                intent.putExtra("url", "http://legal.example/xjsyhxy.htm");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;

            case R.id.yinsizhengce:
                Intent intent1 = new Intent(RegsinActivity.this, WebActivity.class);
                intent1.putExtra("url", "http://legal.example/xjsyszc.htm");
                intent1.putExtra("title", "隐私政策");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Checks run in this order: username, phone, invitation code (only when Type is neither "" nor
     * "0"), password, confirmation, password match, verification code, then the agreement
     * checkbox. The first failure shows its toast and returns before any request is made.
     */
    private void Register() {
        // The field is blocked whenever StringUtils.isEmpty reports true for its trimmed text.
        // Every required field below follows this same rule.
        if (StringUtils.isEmpty(userEdit.getText().toString().trim())) {
            showToast("请先填写用户名");
            return;
        }
        if (StringUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            showToast("请先填写手机号");
            return;
        }
        if (!Type.equals("")&&!Type.equals("0")){
            if (StringUtils.isEmpty(invitationEdit.getText().toString().trim())) {
                showToast("请先填写邀请码");
                return;
            }
        }

        if (StringUtils.isEmpty(pwd1Edit.getText().toString().trim())) {
            showToast("请先填写密码");
            return;
        }
        if (StringUtils.isEmpty(pwd2Edit.getText().toString().trim())) {
            showToast("请填写确认密码");
            return;
        }
        // Compares the trimmed values, so "abc " and "abc" count as matching.
        if (!pwd1Edit.getText().toString().trim().equals(pwd2Edit.getText().toString().trim())) {
            showToast("密码不一致,请重新输入");
            return;
        }
        if (StringUtils.isEmpty(codeEdit.getText().toString().trim())) {
            showToast("请先填写验证码");
            return;
        }
        if (!checket.isChecked()) {
            showToast("请先勾选同意用户协议和隐私政策");
            return;
        }
        // The loading dialog appears only after every check passes, and both callbacks below
        // dismiss it.
        showLoadingDialog();
        // All values are trimmed as in the checks above. Both password fields and the invitation
        // text are passed in the constructor's argument order.
        new RegisterTask(RegsinActivity.this, userEdit.getText().toString().trim(),
                phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim(),
                pwd1Edit.getText().toString().trim(), pwd2Edit.getText().toString().trim(),
                invitationEdit.getText().toString().trim(), new HttpRequestCallback<UserModel, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                // Shows the message text from errMsg, then closes the dialog.
                showToast(errMsg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(UserModel resp, String extra, String msg) {
                dismissLoadingDialog();
                showToast("注册成功");
                // finish ends this screen on success; the returned UserModel is not read here.
                finish();
            }
        }).execute();
    }

    /**
     * Passes the phone field's raw text and the getcode view to the inherited GetCODE.
     */
    @OnClick(R.id.getcode)
    public void onClick() {
        GetCODE(phoneEdit.getText().toString(), getcode);
    }
}
