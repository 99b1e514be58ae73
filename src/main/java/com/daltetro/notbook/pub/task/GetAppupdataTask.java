/*
 * Defines a POST request to the "version" endpoint whose response is parsed into an AppdataModel.
 * The FautenHttpTask base class receives the activity, the API path and the callback, which gets
 * the parsed result or a String error.
 */
package com.daltetro.notbook.pub.task;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

public class GetAppupdataTask extends FautenHttpTask<AppdataModel, String> {

    private static final String API = "version";

    public GetAppupdataTask(Activity activity, HttpRequestCallback<AppdataModel, String> callback) {
        super(activity, API, callback);
    }

    @Override
    public Type getRespType() {
        return AppdataModel.class;
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

}
