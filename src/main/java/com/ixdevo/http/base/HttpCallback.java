package com.ixdevo.http.base;

public interface HttpCallback<T, E> {

	void onSuccess(T resp, E header, String msg);

	void onFail(E header, String errCode, String errMsg);
}
