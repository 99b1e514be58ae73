/*
 * Static holder for one Context; getContext returns null until init has been called.
 */
package com.ixdevo.utils;

import android.content.Context;

/**
 * 全局的 Application Context，启动时设置一次
 */
public class AppContext {

	private static Context sContext;

	public static void init(Context context) {
		sContext = context;
	}

	public static Context getContext() {
		return sContext;
	}
}
