/*
 * Lazily created singleton that the HTTP library calls to translate error codes. An invalid-token
 * code posts a LoginStatusError with the localized message on the default EventBus. The library
 * then gets CATCH_ERROR_CODE back in place of "100". Any other code passes through unchanged.
 */
package com.daltetro.notbook.pub.utils;

import android.content.Context;
import android.util.Pair;

import com.ixdevo.http.base.HttpRequestTask;
import com.ixdevo.http.inter.IErrorParser;

import org.greenrobot.eventbus.EventBus;

public class ErrorParser implements IErrorParser {


    private static ErrorParser sInstance;

    public static IErrorParser getInstance() {
        if (sInstance == null) {
            synchronized (ErrorParser.class) {
                if (sInstance == null) {
                    sInstance = new ErrorParser();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Pair<String, String> parse(Context context, String errCode, String errMsg) {

        if (ErrorCode.TOKEN_INVALID.is(errCode)) {
            EventBus.getDefault().post(new LoginStatusError(errCode, context.getString(ErrorCode.TOKEN_INVALID.getMsgRedId())));
            // The incoming errMsg stays in the returned pair; the localized token message only
            // reaches EventBus subscribers.
            return new Pair<>(HttpRequestTask.CATCH_ERROR_CODE, errMsg);
        }
        return new Pair<>(errCode, errMsg);
    }
}
