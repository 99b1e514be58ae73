/*
 * Requests the notice list by POST with only the cached token, with no page or limit parameters,
 * and has the reply parsed as a list of NoticeList items.
 */
package com.daltetro.notbook.http.task.notice;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.NoticeList;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;
import java.util.List;

import static com.daltetro.notbook.pub.CachePref.TOKEN;
import static com.daltetro.notbook.pub.Constants.URL.POST_NOTICE_LIST;

public class GetNoticelistTask extends FautenHttpTask<List<NoticeList>,String> {

    private static final String API=POST_NOTICE_LIST;
    public GetNoticelistTask(Activity act, HttpRequestCallback<List<NoticeList>,String> callback){
        super(act, API,callback);
        addParam("token",CachePref.getInstance().get(TOKEN,""));
    }

    @Override
    public void onSuccess(List<NoticeList> data, String extra, String msg) {
        // Adds nothing to the base handling; it forwards the three values to the superclass
        // unchanged.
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
        // Built through a TypeToken subclass because a plain class literal cannot carry the List
        // element type.
        return new TypeToken<List<NoticeList>>() {}.getType();
    }

}
