/*
 * Turns a response string into a model of the given Type, and may throw.
 */
package com.ixdevo.http.inter;

import android.content.Context;

import java.lang.reflect.Type;

/**
 * 把响应数据解析成模型
 */
public interface IRespParser<T> {

	T parse(Context context, String resp, Type type) throws Exception;
}
