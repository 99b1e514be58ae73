/*
 * Lets the user view and edit an Alipay account and its linked real name. Creation sets the layout
 * and then fetches the pay-info record so the two fields show the current values. The change
 * button validates the trimmed account and name in that order, then shows a loading dialog and
 * submits them through the shared update request. The close button finishes the host activity.
 */
package com.daltetro.notbook.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.StringUtils;
import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.UserPayinfo;
import com.daltetro.notbook.http.task.user.GetUserpayinfoTask;
import com.daltetro.notbook.http.task.user.UpDateSubmitpayinfoTask;
import com.daltetro.notbook.pub.base.BaseButterKnifeFragment;

/**
 * 支付宝
 */
public class ZfbinfoFragment extends BaseButterKnifeFragment {

    @BindView(R.id.zfb_acount)
    EditText zfbAcount;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.close)
    TextView close;

    public static Fragment newInstance() {
        return new ZfbinfoFragment();
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        // The layout is set first because GetData writes into views bound from it.
        setContentView(R.layout.zfb_info_layout);
        GetData();
    }

    private void GetData() {
        // Reads the Alipay account and Alipay name from the fetched record into the two fields. A
        // failure only toasts the message and leaves the fields as they were.
        new GetUserpayinfoTask(getActivity(), new HttpRequestCallback<UserPayinfo, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(UserPayinfo resp, String extra, String msg) {
                zfbAcount.setText(resp.getAli_pay_account());
                username.setText(resp.getAli_pay_name());
            }
        }).execute();
    }

    @OnClick({R.id.change, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change:
                Change();
                break;
            case R.id.close: // 退出
                getActivity().finish();
                break;
        }
    }

    /**
     * Whitespace-only input trims to "" and is rejected with that field's prompt. For example, an
     * account of "   " stops here before any dialog or request.
     */
    private void Change() {

        if (StringUtils.isEmpty(zfbAcount.getText().toString().trim())) {
            showToast("请填写支付宝账号");
            return;
        }

        if (StringUtils.isEmpty(username.getText().toString().trim())) {
            showToast("请填写支付宝相关真实姓名");
            return;
        }

        showLoadingDialog();
        // The account and name fill the seventh and eighth of the ten positional slots. Every
        // other slot is an empty string.
        new UpDateSubmitpayinfoTask(getActivity(), "", "", "", "", "", "", zfbAcount.getText().toString().trim(),
                username.getText().toString().trim(), "", "", new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                // The loading dialog is dismissed on both outcomes so the screen is usable again
                // after any response.
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String resp, String extra, String msg) {
                dismissLoadingDialog();
                showToast("提交成功");
            }
        }).execute();
    }

}
