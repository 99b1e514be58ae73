/*
 * Registers an account by POSTing a nickname, phone, optional verification code, password,
 * confirmation and invitation value to the register endpoint, and types the reply as UserModel.
 */
package com.daltetro.notbook.http.task;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.UserModel;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * The code parameter is the only conditional one, so a request built with a null or empty
 * verify_code simply lacks that key.
 */
public class RegisterTask extends FautenHttpTask<UserModel, String> {
    private static final String API = "register";

    public RegisterTask(Activity context, String nickname, String phone, String verify_code, String pwd, String pwdq,
                        String invitation, HttpRequestCallback<UserModel, String> cb) {
        super(context, API, cb);
        addParam("nickname", nickname);
        addParam("phone", phone);
        // 验证码为空时不提交
        if (verify_code != null && !verify_code.equals(""))
            addParam("code", verify_code);
        // The password, its confirmation and the invitation are added unconditionally, even when
        // null or empty, and nothing here compares the two passwords.
        addParam("password", pwd);
        addParam("password_confirm", pwdq);
        addParam("invitation", invitation);
    }

    @Override
    public void onSuccess(UserModel rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }


    @Override
    public Type getRespType() {
        return UserModel.class;
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }
}
