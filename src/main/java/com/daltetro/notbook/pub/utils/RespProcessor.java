/*
 * Singleton that unwraps the server's JSON envelope into a Result. Success depends only on the
 * "code" field being 200. On success the "data" field becomes the response text; otherwise the
 * code is stored as the error code string.
 */
package com.daltetro.notbook.pub.utils;

import com.ixdevo.http.inter.IRespProcessor;
import com.ixdevo.http.inter.IResult;
import com.daltetro.notbook.pub.utils.model.Result;

import org.json.JSONObject;

/**
 * 响应处理统一接口
 */
public class RespProcessor implements IRespProcessor {


    private static RespProcessor sInstance;

    public static IRespProcessor getInstance() {
        if (sInstance == null) {
            synchronized (RespProcessor.class) {
                if (sInstance == null) {
                    sInstance = new RespProcessor();
                }
            }
        }
        return sInstance;
    }

    @Override
    public IResult process(String response) throws Exception {
        Result result = new Result();
        // Malformed JSON throws here, before any Result field is set.
        JSONObject jsonObject = new JSONObject(response);
        // A missing or non-numeric code becomes -1, which gives a failed result with error code
        // "-1".
        int code = jsonObject.optInt("code", -1);
        if (code == 200) {
            result.setSuccess(true);
            // optString gives an empty string when "data" is absent.
            result.setResp(jsonObject.optString("data"));
        } else {
            result.setSuccess(false);
            result.setErrCode(String.valueOf(code));
        }
        result.setExtra(jsonObject.optString("extra"));
        // getString throws a JSONException if "message" is missing, so the whole call fails even
        // when the code is 200.
        result.setMsg(jsonObject.getString("message"));
        return result;
    }
}
