/*
 * Adapts HttpCallback for callers that ignore the extra on failure, forwarding only code and
 * message.
 */
package com.ixdevo.http.base;

public abstract class HttpRequestCallback<T, E> implements HttpCallback<T, E> {

	@Override
	public void onFail(E extra, String errCode, String errMsg) {
		onFail(errCode, errMsg);
	}

	public abstract void onFail(String errCode, String errMsg);
}
