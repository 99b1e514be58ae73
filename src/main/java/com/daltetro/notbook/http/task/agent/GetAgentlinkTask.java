/*
 * Fetches agent link data with a POST to agent/links carrying the cached token, and types the
 * reply as AgentLink. It is the only task here whose onSuccess wraps the base handler in a
 * try/catch.
 */
package com.daltetro.notbook.http.task.agent;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.agent.AgentLink;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * 代理链接
 */
public class GetAgentlinkTask extends FautenHttpTask<AgentLink, String> {
    private static final String API = "agent/links";

    public GetAgentlinkTask(Activity context, HttpRequestCallback<AgentLink, String> cb) {
        super(context, API, cb);
        addParam("token", CachePref.getInstance().get("token", ""));
    }


    @Override
    public void onSuccess(AgentLink rsp, String extra, String msg) {
        // Any Exception thrown while the base handler runs is printed and swallowed, so it never
        // propagates out of onSuccess, but Errors are not caught.
        try {
            super.onSuccess(rsp, extra, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return AgentLink.class;
    }
}
