/*
 * String checks that accept null: emptiness and an http(s) address pattern.
 */
package com.ixdevo.utils;

import java.util.regex.Pattern;

public class StringUtils {

	private static final Pattern URL_PATTERN = Pattern.compile("^https?://[^\\s/?#]+\\S*$", Pattern.CASE_INSENSITIVE);

	/**
	 * 文本为 null 或为空时返回 true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 是否为 http(s) 地址
	 */
	public static boolean isURL(String str) {
		return str != null && URL_PATTERN.matcher(str).matches();
	}
}
