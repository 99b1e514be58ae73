/*
 * Appends log lines to the newest .log file in a directory and starts a new time-named file when
 * none exists or the current one has reached maxLength. One shared instance caches the current
 * file. writeLog is synchronized, so threads do not interleave lines or file switches.
 */
package com.ixdevo.utils.log.printer;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 把日志追加到目录下的日志文件，文件超过最大长度时另起一个新文件
 */
public class LogFile {

	private static final String TAG = "LogFile";

	private static final String SUFFIX = ".log";

	private static LogFile sInstance;

	private File mLogFile;

	public static LogFile getInstance() {
		if (sInstance == null) {
			synchronized (LogFile.class) {
				if (sInstance == null) {
					sInstance = new LogFile();
				}
			}
		}
		return sInstance;
	}

	private LogFile() {

	}

	/**
	 * Opens the file in append mode for each message and closes it again; a write failure is
	 * logged to Logcat and the message is dropped.
	 */
	public synchronized void writeLog(String tag, String message, File dir, long maxLength) {
		File file = getLogFile(dir, maxLength);
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
			writer.write(message);
			writer.write('\n');
		} catch (IOException e) {
			Log.e(TAG, "fail to write log: " + file, e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	private File getLogFile(File dir, long maxLength) {
		// The directory is rescanned only on first use or when dir differs from the cached file's
		// parent.
		if (mLogFile == null || !dir.equals(mLogFile.getParentFile())) {
			mLogFile = getLastLogFile(dir);
		}
		if (mLogFile == null || mLogFile.length() >= maxLength) {
			// Fixed-width digits make the names sort by time, so getLastLogFile can pick the
			// newest file by comparing names.
			String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(System.currentTimeMillis());
			mLogFile = new File(dir, name + SUFFIX);
		}
		return mLogFile;
	}

	/** 文件名按时间命名，名字最大的是最新的日志文件 */
	private File getLastLogFile(File dir) {
		File[] files = dir.listFiles();
		File last = null;
		if (files != null) {
			for (File f : files) {
				if (f.isFile() && f.getName().endsWith(SUFFIX)
						&& (last == null || f.getName().compareTo(last.getName()) > 0)) {
					last = f;
				}
			}
		}
		return last;
	}
}
