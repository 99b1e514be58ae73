/*
 * Account-security screen that shows the phone number from the cached user JSON and lets the user
 * set a new password by typing it twice, sending both copies through ChangepwdTask. pref is
 * fetched during field initialisation, so it is ready when initview reads it. The views must be
 * bound before initview or Change use them.
 */
package com.daltetro.notbook.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.StringUtils;
import com.ixdevo.utils.data.SharePref;
import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.UserModel;
import com.daltetro.notbook.http.task.user.ChangepwdTask;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.base.BaseActivity;

public class AcountSecursActivity extends BaseActivity {


    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.pwd_1_edit)
    EditText pwd1Edit;
    @BindView(R.id.pwd_2_edit)
    EditText pwd2Edit;
    @BindView(R.id.change)
    TextView change;
    SharePref pref = CachePref.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acoubt_securs_layout);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // user_info holds a UserModel stored as JSON. Any parse failure or missing model is
        // swallowed by the catch, and the phone text keeps its layout value.
        String userinfos = pref.get("user_info","");
        Gson gson = new Gson();
        try {
            UserModel userModel = gson.fromJson(userinfos,UserModel.class);
            phoneText.setText(userModel.getPhone());
        }catch (Exception e){

        }
    }



    @OnClick({R.id.close, R.id.change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.change:
                Change();
                break;
        }
    }

    /**
     * Both fields must be non-empty and equal after trimming. Only then is the dialog shown and
     * the request sent.
     */
    private void Change() {
        // The change is blocked if StringUtils.isEmpty reports true for either trimmed field.
        if (StringUtils.isEmpty(pwd1Edit.getText().toString().trim())
                || StringUtils.isEmpty(pwd2Edit.getText().toString().trim())) {
            showToast("请先填写密码");
            return;
        }
        if (!pwd1Edit.getText().toString().trim().equals(pwd2Edit.getText().toString().trim())) {
            showToast("两次密码不一致，请重新填写");
            return;
        }
        showLoadingDialog();
        // Both trimmed copies of the password are sent. The screen stays open after success, and
        // the fields keep their text.
        new ChangepwdTask(this, pwd1Edit.getText().toString().trim(),
                pwd2Edit.getText().toString().trim(), new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                // Dismisses the dialog before showing the toast, in the same order as onSuccess.
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String resp, String extra, String msg) {
                dismissLoadingDialog();
                showToast("修改成功");
            }
        }).execute();
    }
}
