/*
 * Turns each message into a logcat-style line with timestamp, one-letter priority and tag, then
 * hands it to the LogFile singleton with the target directory and a 1 MiB size limit. The
 * directory is created in the constructor; if that fails, the error is only logged and the printer
 * is still built.
 */
package com.ixdevo.utils.log.printer;

import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogFilePrinter extends Printer {

	private static final String TAG = "LogFilePrinter";

	private static final long LOG_FILE_MAX_LENGTH = 1024 * 1024L;// 1M

	private final File mLogDir;

	public LogFilePrinter(File logDir) {
		mLogDir = logDir;

		if (!logDir.exists()) {
			boolean created = logDir.mkdirs();
			if (!created) {
				Log.e(TAG, "fail to create dir: " + logDir);
			}
		}
	}

	@Override
	public void log(int priority, String tag, String message) {
		// A new formatter is made on each call; the pattern gives month, day and time down to
		// milliseconds.
		String date = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(System.currentTimeMillis());
		message = String.format(Locale.ENGLISH, "%s %s/%s %s", date, getPriorityName(priority), tag, message);
		LogFile.getInstance().writeLog(tag, message, mLogDir, LOG_FILE_MAX_LENGTH);
	}

	private String getPriorityName(int priority) {
		switch (priority) {
		case Log.VERBOSE:
			return "V";

		case Log.DEBUG:
			return "D";

		case Log.INFO:
			return "I";

		case Log.WARN:
			return "W";

		case Log.ERROR:
			return "E";

		case Log.ASSERT:
			return "A";

		default:
			break;
		}
		// Unknown priorities give null, which String.format prints as "null".
		return null;
	}

}
