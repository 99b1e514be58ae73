/*
 * The three request methods a call can choose between.
 */
package com.ixdevo.http.type;

/**
 * 请求方式
 */
public enum Method {
	GET,
	POST,
	POST_FILE
}
