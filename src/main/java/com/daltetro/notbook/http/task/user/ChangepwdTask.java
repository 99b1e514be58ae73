/*
 * Submits a password change by POST with the cached token, the new password and its confirmation,
 * and expects a plain string reply.
 */
package com.daltetro.notbook.http.task.user;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

import static com.daltetro.notbook.pub.CachePref.TOKEN;
import static com.daltetro.notbook.pub.Constants.URL.POST_UPDATE_PWD;

public class ChangepwdTask extends FautenHttpTask<String,String> {

    private static final String API=POST_UPDATE_PWD;
    public ChangepwdTask(Activity act, String password, String password_confirm, HttpRequestCallback<String, String> callback){
        super(act, API, callback);
        addParam("token",CachePref.getInstance().get(TOKEN,""));
        // Both values are sent exactly as given, with no comparison between them here; addParam
        // drops a null value instead of failing.
        addParam("password", password);
        addParam("password_confirm", password_confirm);
    }

    @Override
    public void onSuccess(String data, String extra, String msg) {
        super.onSuccess(data, extra, msg);
    }
    //网络连接方式
    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    //网络返回的类型
    @Override
    public Type getRespType() {
        // String.class asks the parser for the reply as text rather than as a model object.
        return String.class;
    }

}
