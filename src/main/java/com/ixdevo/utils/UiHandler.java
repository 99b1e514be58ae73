/*
 * Posts work to the main thread; the runnable runs later, even when it is posted from the main
 * thread itself.
 */
package com.ixdevo.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 切换到主线程执行
 */
public class UiHandler {

	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	public static void postOnUiThread(Runnable runnable) {
		HANDLER.post(runnable);
	}
}
