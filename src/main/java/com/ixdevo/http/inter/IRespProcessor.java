/*
 * One call takes the whole response text and returns an IResult, or throws.
 */
package com.ixdevo.http.inter;

/**
 * 把原始响应拆成协议结果
 */
public interface IRespProcessor {

	IResult process(String response) throws Exception;
}
