/*
 * Submits a withdrawal by POSTing the cached token, a channel and an integer money amount to
 * wallet/submit_withdrawal, with the reply typed as a String.
 */
package com.daltetro.notbook.http.task;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * 提现
 */
public class GetreflectTask extends FautenHttpTask<String, String> {
    private static final String API = "wallet/submit_withdrawal";

    public GetreflectTask(Activity context, int channel, int money, HttpRequestCallback<String, String> cb) {
        super(context, API, cb);
        // The token is read once, here at construction, so a task built before a token change
        // keeps the value it saw then.
        addParam("token", CachePref.getInstance().get("token", ""));
        addParam("channel", channel);
        // money is an int, so any fractional amount has to be rounded by the caller before the
        // task is created.
        addParam("money", money);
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
