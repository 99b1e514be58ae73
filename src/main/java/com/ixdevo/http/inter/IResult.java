/*
 * Read-only view of one processed response: its string parts and a success flag.
 */
package com.ixdevo.http.inter;

/**
 * 协议结果
 */
public interface IResult {

	String getErrCode();

	String getMsg();

	String getResp();

	String getExtra();

	boolean isSuccess();
}
