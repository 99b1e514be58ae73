/*
 * Thin forwarding layer over Logger; e always uses the tag LogUtils, while i takes the caller's
 * tag.
 */
package com.ixdevo.utils.log;

/**
 * 日志入口，交给 Logger 已注册的 Printer 输出
 */
public class LogUtils {

	private static final String TAG = "LogUtils";

	public static void i(String tag, String msg) {
		Logger.i(tag, msg);
	}

	public static void i(String tag, Throwable throwable, String msg) {
		Logger.i(tag, throwable, msg);
	}

	public static void e(Throwable throwable) {
		Logger.e(TAG, throwable);
	}
}
