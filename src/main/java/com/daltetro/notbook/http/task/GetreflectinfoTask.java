/*
 * Fetches the withdrawal configuration with a POST to wallet/get_withdrawal_config that sends only
 * the cached token. The reply is typed as ReflectInfo, which gives callers the channel, switch,
 * rate and balance.
 */
package com.daltetro.notbook.http.task;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.ReflectInfo;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * 获取提现信息
 */
public class GetreflectinfoTask extends FautenHttpTask<ReflectInfo, String> {
    private static final String API = "wallet/get_withdrawal_config";

    public GetreflectinfoTask(Activity context, HttpRequestCallback<ReflectInfo, String> cb) {
        super(context, API, cb);
        // The token value is captured when the task is built, not when the request goes out.
        addParam("token", CachePref.getInstance().get("token", ""));
    }


    @Override
    public void onSuccess(ReflectInfo rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // A plain class object is enough because ReflectInfo has no type parameters, unlike the
        // list responses that need a TypeToken.
        return ReflectInfo.class;
    }
}
