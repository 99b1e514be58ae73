/*
 * Fetches the agent revenue summary by POSTing the cached token to agent/revenue. The reply is
 * typed as AgentMoneyModel, holding the today, month, total, income, residue and withdrawal
 * figures.
 */
package com.daltetro.notbook.http.task.agent;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.agent.AgentMoneyModel;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * 代理金额信息
 */
public class GetAgentmoneyinfoTask extends FautenHttpTask<AgentMoneyModel, String> {
    private static final String API = "agent/revenue";

    public GetAgentmoneyinfoTask(Activity context, HttpRequestCallback<AgentMoneyModel, String> cb) {
        super(context, API, cb);
        // The token is read when the task is constructed, so it reflects the cached value at that
        // moment.
        addParam("token", CachePref.getInstance().get("token", ""));
    }


    @Override
    public void onSuccess(AgentMoneyModel rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        // A plain class object suffices because AgentMoneyModel has no type parameters.
        return AgentMoneyModel.class;
    }
}
