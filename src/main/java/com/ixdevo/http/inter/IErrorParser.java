/*
 * Contract for turning an error code and message, given a context, into a pair.
 */
package com.ixdevo.http.inter;

import android.content.Context;
import android.util.Pair;

/**
 * 错误处理，返回 (错误码, 错误信息)
 */
public interface IErrorParser {

	Pair<String, String> parse(Context context, String errCode, String errMsg);
}
