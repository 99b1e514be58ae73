/*
 * Sends a POST with only the cached token to fetch the latest notice, and has the reply parsed
 * into a single Notice object for the callback.
 */
package com.daltetro.notbook.http.task.notice;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.Notice;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

import static com.daltetro.notbook.pub.CachePref.TOKEN;
import static com.daltetro.notbook.pub.Constants.URL.POST_NOTICE_LAST;

public class GetLastNoticeTask extends FautenHttpTask<Notice,String> {

    private static final String API=POST_NOTICE_LAST;
    public GetLastNoticeTask(Activity act, HttpRequestCallback<Notice,String> callback){
        super(act, API,callback);
        // The token is read from the shared preference cache at construction time, so a task built
        // before the stored token changes still sends the old value.
        addParam("token",CachePref.getInstance().get(TOKEN,""));
    }

    @Override
    public void onSuccess(Notice data, String extra, String msg) {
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
        return Notice.class;
    }

}
