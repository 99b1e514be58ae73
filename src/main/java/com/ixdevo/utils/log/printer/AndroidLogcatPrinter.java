/*
 * Writes each message to logcat through Log.println, splitting any message of 4000 characters or
 * more into consecutive pieces of at most 4000.
 */
package com.ixdevo.utils.log.printer;

import android.util.Log;

public class AndroidLogcatPrinter extends Printer {

	private static final int MAX_LOG_LENGTH = 4000;

	@Override
	public void log(final int priority, final String tag, final String message) {
		if (message.length() < MAX_LOG_LENGTH) {
			println(priority, tag, message);
			return;
		}

		// Split into chunks that fit into Log's maximum length.
		for (int i = 0, length = message.length(); i < length; i = i + MAX_LOG_LENGTH) {
			// Math.min keeps the last slice inside the string: 9000 characters print as 0 to 4000,
			// 4000 to 8000 and 8000 to 9000.
			int count = Math.min(message.length(), i + MAX_LOG_LENGTH);
			println(priority, tag, message.substring(i, count));
		}
	}

	private void println(final int priority, final String tag, final String message) {
		Log.println(priority, tag, message);
	}

}
