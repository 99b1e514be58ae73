/*
 * Submits an ad video record by POSTing to advertisement/index the cached token, the caller's
 * trans_id, the phone model from DeviceInfo and two values from Constants. The reply is typed as
 * GoldModeL.
 */
package com.daltetro.notbook.http.task.agent;

import android.app.Activity;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.daltetro.notbook.http.model.GoldModeL;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.Constants;
import com.daltetro.notbook.pub.FautenHttpTask;
import com.daltetro.notbook.utlis.DeviceInfo;

import java.lang.reflect.Type;

/**
 * 提交广告视频记录
 */
public class SendAdvsaveTask extends FautenHttpTask<GoldModeL, String> {
    private static final String API = "advertisement/index";

    public SendAdvsaveTask(Activity context, String trans_id, HttpRequestCallback<GoldModeL, String> cb) {
        super(context, API, cb);
        addParam("token", CachePref.getInstance().get("token", ""));
        addParam("trans_id", trans_id);
        // The device model is looked up once, at construction, through DeviceInfo.getPhoneModel.
        addParam("model", DeviceInfo.getPhoneModel());
        // serial_number takes Constants.APPID and app_list takes Constants.APPLIST. Both are read
        // as they stand when the task is built, and this class gathers nothing itself.
        addParam("serial_number", Constants.APPID);
        addParam("app_list", Constants.APPLIST);
    }


    @Override
    public void onSuccess(GoldModeL rsp, String extra, String msg) {
        super.onSuccess(rsp, extra, msg);
    }

    @Override
    public Method getRequestMethod() {
        return Method.POST;
    }

    @Override
    public Type getRespType() {
        return GoldModeL.class;
    }
}
