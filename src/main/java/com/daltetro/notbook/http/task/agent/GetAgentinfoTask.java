/*
 * Fetches the agent profile by POSTing the cached token and an integer update value to agent/info,
 * and types the reply as AgentModel.
 */
package com.daltetro.notbook.http.task.agent;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.agent.AgentModel;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * 代理信息
 */
public class GetAgentinfoTask extends FautenHttpTask<AgentModel, String> {
    private static final String API = "agent/info";

    public GetAgentinfoTask(Activity context, int update, HttpRequestCallback<AgentModel, String> cb) {
        super(context, API, cb);
        addParam("token", CachePref.getInstance().get("token", ""));
        // update is sent as whatever integer the caller passes, and this class gives it no range
        // check or meaning.
        addParam("update", update);
    }


    @Override
    public void onSuccess(AgentModel rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return AgentModel.class;
    }
}
