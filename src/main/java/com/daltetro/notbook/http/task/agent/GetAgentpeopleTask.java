/*
 * Requests one page of subordinate agents by POSTing the cached token, a page, a limit and a type
 * string to agent/subordinate. The reply is typed as a list of AgentpeopleModel, and paging
 * follows only the caller's page and limit.
 */
package com.daltetro.notbook.http.task.agent;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.agent.AgentpeopleModel;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 下级代理列表
 */
public class GetAgentpeopleTask extends FautenHttpTask<List<AgentpeopleModel>, String> {
    private static final String API = "agent/subordinate";

    public GetAgentpeopleTask(Activity context, int page, int limit, String type, HttpRequestCallback<List<AgentpeopleModel>, String> cb) {
        super(context, API, cb);
        addParam("token", CachePref.getInstance().get("token", ""));
        addParam("page", page);
        addParam("limit", limit);
        // type is a String, unlike the int status filter in the withdrawal list task, so it is
        // sent exactly as the caller spells it.
        addParam("type", type);
    }


    @Override
    public void onSuccess(List<AgentpeopleModel> rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // The anonymous TypeToken subclass keeps the full List<AgentpeopleModel> type, which is
        // needed because generic types are erased at runtime.
        return new TypeToken<List<AgentpeopleModel>>() {
        }.getType();
    }
}
