/*
 * Requests one page of withdrawal records by POSTing the cached token, a status filter, a page and
 * a limit to wallet/withdrawal_list. The reply is typed as a list of ReflecListModel. Paging
 * depends wholly on the page and limit the caller passes, because this class keeps no cursor
 * between requests.
 */
package com.daltetro.notbook.http.task;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.ReflecListModel;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 提现列表
 */
public class GetreflectlistTask extends FautenHttpTask<List<ReflecListModel>, String> {
    private static final String API = "wallet/withdrawal_list";

    public GetreflectlistTask(Activity context, int status, int page, int limit, HttpRequestCallback<List<ReflecListModel>, String> cb) {
        super(context, API, cb);
        addParam("token", CachePref.getInstance().get("token", ""));
        // status is sent as an int exactly as passed, with no range check in this class.
        addParam("status", status);
        addParam("page", page);
        addParam("limit", limit);
    }


    @Override
    public void onSuccess(List<ReflecListModel> rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // An anonymous TypeToken subclass keeps the full List<ReflecListModel> type at runtime,
        // which List.class alone would lose to erasure.
        return new TypeToken<List<ReflecListModel>>() {
        }.getType();
    }
}
