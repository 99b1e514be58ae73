/*
 * Result callback: parsed response or error code, each with an extra.
 */
package com.ixdevo.http.base;

public interface HttpCallback<T, E> {

	void onSuccess(T resp, E extra, String msg);

	void onFail(E extra, String errCode, String errMsg);
}
