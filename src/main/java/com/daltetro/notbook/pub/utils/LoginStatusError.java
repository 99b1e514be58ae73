/*
 * Event holding the error code and message that ErrorParser posts on the EventBus when the token
 * is invalid. Both values are set once in the constructor and only read afterwards.
 */
package com.daltetro.notbook.pub.utils;

import java.io.Serializable;

public class LoginStatusError implements Serializable {

    private String mErrCode;
    private String mErrMsg;

    public LoginStatusError(String errCode, String errMsg) {
        mErrCode = errCode;
        mErrMsg = errMsg;
    }

    public String getErrCode() {
        return mErrCode;
    }

    public String getErrMsg() {
        return mErrMsg;
    }
}
