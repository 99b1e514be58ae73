/*
 * Fetches the ad video settings by POSTing the cached token to advertisement/get_config, and types
 * the reply as AgentConfig with its viewing_frequency and today integer fields.
 */
package com.daltetro.notbook.http.task.agent;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.agent.AgentConfig;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.FautenHttpTask;

import java.lang.reflect.Type;

/**
 * 广告视频配置
 */
public class GetvideoConfigTask extends FautenHttpTask<AgentConfig, String> {
    private static final String API = "advertisement/get_config";

    public GetvideoConfigTask(Activity context, HttpRequestCallback<AgentConfig, String> cb) {
        super(context, API, cb);
        // The token is captured when the task is built, so a token change after construction is
        // not picked up by this instance.
        addParam("token", CachePref.getInstance().get("token", ""));
    }


    @Override
    public void onSuccess(AgentConfig rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return AgentConfig.class;
    }
}
