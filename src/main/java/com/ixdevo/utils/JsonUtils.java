/*
 * Converts objects to and from JSON through one shared Gson instance, with one reading method that
 * logs failures and returns null and another that throws them.
 */
package com.ixdevo.utils;

import com.google.gson.Gson;
import com.ixdevo.utils.log.LogUtils;

import java.lang.reflect.Type;

/**
 * Json 转换
 */
public class JsonUtils {

	private static final Gson GSON = new Gson();

	public static String toJson(Object object) {
		return GSON.toJson(object);
	}

	/**
	 * 解析失败时返回 null
	 */
	public static <T> T fromJson(String json, Type type) {
		try {
			return GSON.fromJson(json, type);
		} catch (Exception e) {
			LogUtils.e(e);
			return null;
		}
	}

	/**
	 * 解析失败时抛出异常
	 */
	public static <T> T fromJsonThrowException(String json, Type type) throws Exception {
		return GSON.fromJson(json, type);
	}
}
