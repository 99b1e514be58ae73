/*
 * Static front end that sends each log call to every Printer registered with addPrinter. The i, d
 * and e families each offer four overloads, while v, w and wtf take only the full argument list;
 * every one maps to an android.util.Log priority and goes through log(). Filtering, decoration and
 * output are left to the printers, so with no printer registered a call does nothing.
 */
package com.ixdevo.utils.log;

import android.util.Log;

import com.ixdevo.utils.log.printer.Printer;

import java.util.ArrayList;
import java.util.List;

/**
 * Log
 */
public final class Logger {

	/**
	 * Printers are called in the order they were added; the same printer added twice prints each
	 * message twice.
	 */
	private static final List<Printer> PRINTERS = new ArrayList<>();

	private Logger() {
		// Don't instance!
		throw new AssertionError("Don't instance!");
	}

	public static void addPrinter(Printer printer) {
		PRINTERS.add(printer);
	}

	public static void i(String tag, String message, Object... args) {
		log(Log.INFO, tag, null, message, args);
	}

	public static void i(String tag, String message, Throwable throwable) {
		// No format arguments are passed, so the message is used as is and never goes through
		// String.format.
		log(Log.INFO, tag, throwable, message);
	}

	public static void i(String tag, Throwable throwable) {
		// The null message reaches the printers as null; Printer turns it into an empty string
		// before adding the stack trace.
		log(Log.INFO, tag, throwable, null);
	}

	public static void i(String tag, Throwable throwable, String message, Object... args) {
		log(Log.INFO, tag, throwable, message, args);
	}

	public static void d(String tag, String message, Object... args) {
		log(Log.DEBUG, tag, null, message, args);
	}

	public static void d(String tag, String message, Throwable throwable) {
		log(Log.DEBUG, tag, throwable, message);
	}

	public static void d(String tag, Throwable throwable) {
		log(Log.DEBUG, tag, throwable, null);
	}

	public static void d(String tag, Throwable throwable, String message, Object... args) {
		log(Log.DEBUG, tag, throwable, message, args);
	}

	public static void e(String tag, String message, Object... args) {
		log(Log.ERROR, tag, null, message, args);
	}

	public static void e(String tag, String message, Throwable throwable) {
		log(Log.ERROR, tag, throwable, message);
	}

	public static void e(String tag, Throwable throwable) {
		log(Log.ERROR, tag, throwable, null);
	}

	public static void e(String tag, Throwable throwable, String message, Object... args) {
		log(Log.ERROR, tag, throwable, message, args);
	}

	public static void v(String tag, Throwable throwable, String message, Object... args) {
		log(Log.VERBOSE, tag, throwable, message, args);
	}

	public static void w(String tag, Throwable throwable, String message, Object... args) {
		log(Log.WARN, tag, throwable, message, args);
	}

	public static void wtf(String tag, Throwable throwable, String message, Object... args) {
		log(Log.ASSERT, tag, throwable, message, args);
	}

	/**
	 * print the log with every registered printer
	 */
	public static void log(int priority, String tag, Throwable throwable, String message, Object... args) {
		for (Printer printer : PRINTERS) {
			// createMessage runs inside the loop, so the message is formatted again for each
			// printer.
			printer.log(priority, tag, createMessage(message, args), throwable);
		}
	}

	private static String createMessage(String message, Object... args) {
		// Formatting happens only with at least one argument, so a bare message holding % is left
		// alone: "%d items" with 3 gives "3 items", while "100%" with no arguments stays "100%".
		return (message == null || args == null || args.length == 0) ? message : String.format(message, args);
	}

}
