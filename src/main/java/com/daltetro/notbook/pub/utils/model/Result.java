/*
 * Mutable holder for one parsed server response that implements IResult. RespProcessor always sets
 * the success flag, message and extra. It also sets either the data payload or the error code, so
 * mResp is null on failure and mErrCode is null on success.
 */
package com.daltetro.notbook.pub.utils.model;

import com.ixdevo.http.inter.IResult;

import java.io.Serializable;

/**
 * 协议结果
 */
public class Result implements IResult, Serializable {

    private String mMsg;
    private String mErrCode;
    private String mResp;
    private String mExtra;
    /**
     * Stays false until setSuccess(true) is called.
     */
    private boolean isSuccess;

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setErrCode(String errCode) {
        this.mErrCode = errCode;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public void setResp(String respStr) {
        mResp = respStr;
    }

    public void setExtra(String extraStr) {
        mExtra = extraStr;
    }

    @Override
    public String getErrCode() {
        return mErrCode;
    }

    @Override
    public String getMsg() {
        return mMsg;
    }

    @Override
    public String getResp() {
        return mResp;
    }

    @Override
    public String getExtra() {
        return mExtra;
    }

    @Override
    public boolean isSuccess() {
        return isSuccess;
    }

}
