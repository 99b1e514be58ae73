/*
 * Builds a paged POST request for the user's bill entries, sending the cached token, page, limit
 * and an optional status filter, and has the reply parsed as a list of PeopleHistoryModel.
 */
package com.daltetro.notbook.http.task.bill;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.PeopleHistoryModel;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;
import java.util.List;

import static com.daltetro.notbook.pub.CachePref.TOKEN;
import static com.daltetro.notbook.pub.Constants.URL.POST_USER_BILL_list;

public class GetUserbilllistTask extends FautenHttpTask<List<PeopleHistoryModel>,String> {

    private static final String API=POST_USER_BILL_list;
    public GetUserbilllistTask(Activity act, int page, int limit, String status, HttpRequestCallback<List<PeopleHistoryModel>,String> callback){
        super(act, API,callback);
        addParam("token", CachePref.getInstance().get(TOKEN,""));
        addParam("page",page);
        addParam("limit",limit);
        // status must not be null, since equals is called on it; an empty string leaves the status
        // parameter out, so the request carries no filter.
        if (!status.equals("")){
            addParam("status",status);
        }
    }

    @Override
    public void onSuccess(List<PeopleHistoryModel> data, String extra, String msg) {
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
        // A TypeToken subclass keeps the List element type that a plain class literal would lose
        // to erasure.
        return new TypeToken<List<PeopleHistoryModel>>() {}.getType();
    }

}
