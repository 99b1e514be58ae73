/*
 * Builds a POST request to the send_sms endpoint carrying the given phone number, and passes the
 * caller's callback to FautenHttpTask. The reply is typed as a plain String, and onSuccess only
 * forwards to the base handler.
 */
package com.daltetro.notbook.http.task;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * 获取验证码
 */
public class GetCodeTask extends FautenHttpTask<String, String> {
    private static final String API = "send_sms";

    public GetCodeTask(Activity context, String phone, HttpRequestCallback<String, String> cb) {
        super(context, API, cb);
        // The phone is added exactly as given, with no format or null check in this class.
        addParam("phone", phone);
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
