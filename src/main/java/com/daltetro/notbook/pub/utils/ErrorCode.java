/*
 * Maps server error code strings to string resource ids for their messages. is() compares with
 * TextUtils.equals, so a null code only matches a null mCode.
 */
package com.daltetro.notbook.pub.utils;

import android.text.TextUtils;

import com.daltetro.notbook.R;

public enum ErrorCode {

    /**
     * Code "100" marks an invalid login token; ErrorParser checks for it.
     */
    TOKEN_INVALID("100", R.string.login_token_invalid),

    NO_DATA("0", R.string.app_name),
    ;

    private String mCode;
    private int mMsgRedId;

    ErrorCode(String code, int msgRedId) {
        mCode = code;
        mMsgRedId = msgRedId;
    }

    public String getCode() {
        return mCode;
    }

    public int getMsgRedId() {
        return mMsgRedId;
    }

    public boolean is(String errCode) {
        return TextUtils.equals(mCode, errCode);
    }
}
