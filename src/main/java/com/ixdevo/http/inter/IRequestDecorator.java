/*
 * Holds the parameters, headers and URL of one request, each of which can be set and read back.
 */
package com.ixdevo.http.inter;

import java.util.Map;

/**
 * 请求的参数、请求头与地址
 */
public interface IRequestDecorator {

	void setParams(Map<String, Object> params);

	void setHeaders(Map<String, String> headers);

	void setRequestUrl(String api);

	Map<String, Object> getParams();

	Map<String, String> getHeaders();

	String getRequestUrl();
}
