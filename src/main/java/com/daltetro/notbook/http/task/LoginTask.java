/*
 * Logs in by POSTing a phone and password to the login endpoint, and types the reply as UserModel.
 * Unlike the wallet and agent tasks, it sends no cached token.
 */
package com.daltetro.notbook.http.task;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.UserModel;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * 登入
 */
public class LoginTask extends FautenHttpTask<UserModel, String> {
    private static final String API = "login";

    public LoginTask(Activity context, String phone, String pwd, HttpRequestCallback<UserModel, String> cb) {
        super(context, API, cb);
        addParam("phone", phone);
        // The password is sent exactly as passed, without trimming or other changes in this class.
        addParam("password", pwd);
    }


    @Override
    public void onSuccess(UserModel rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return UserModel.class;
    }
}
