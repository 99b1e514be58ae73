/*
 * Sends a POST to forgot_password with the phone, the verification code, a new password and its
 * confirmation, and types the reply as a String.
 */
package com.daltetro.notbook.http.task;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * 忘记密码
 */
public class GetpwdTask extends FautenHttpTask<String, String> {
    private static final String API = "forgot_password";

    public GetpwdTask(Activity context, String phone, String code, String password, String password_confirm, HttpRequestCallback<String, String> cb) {
        super(context, API, cb);
        addParam("phone", phone);
        addParam("code", code);
        addParam("password", password);
        // Both password values are sent as given, and this class does not check that they match,
        // so a mismatch is not caught before the request is built.
        addParam("password_confirm", password_confirm);
    }


    @Override
    public void onSuccess(String rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return String.class;
    }
}
