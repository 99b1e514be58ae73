/*
 * Builds a GET request to the think endpoint and types its reply as TypeModel. Unlike the other
 * tasks here, it uses GET rather than POST, and it adds no token.
 */
package com.daltetro.notbook.http.task;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.pub.FautenHttpTask;
import com.daltetro.notbook.pub.task.TypeModel;

import java.lang.reflect.Type;

/**
 * 类型
 */
public class GetTypeTask extends FautenHttpTask<TypeModel, String> {
    private static final String API = "think";

    public GetTypeTask(Activity context, HttpRequestCallback<TypeModel, String> cb) {
        // No addParam calls follow, so this class contributes no request parameters.
        super(context, API, cb);
    }


    @Override
    public void onSuccess(TypeModel rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.GET;
    }

    @Override
    public Type getRespType() {
        return TypeModel.class;
    }
}
