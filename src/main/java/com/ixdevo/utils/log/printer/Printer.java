/*
 * Base for log outputs: the four-argument log checks isLoggable, passes the message through each
 * decorator in the order added, replaces null with an empty string, appends the throwable's stack
 * trace after a newline, and hands the result to the subclass's three-argument log. Subclasses can
 * override isLoggable to filter; by default every message passes.
 */
package com.ixdevo.utils.log.printer;

import com.ixdevo.utils.log.formatter.Decorator;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Printer
 */
public abstract class Printer {

	private final List<Decorator> mDecorators = new ArrayList<>();

	public Printer addDecorator(Decorator decorator) {
		mDecorators.add(decorator);
		return this;
	}

	public void log(final int priority, final String tag, String message, Throwable throwable) {
		if (!isLoggable(tag, priority)) {
			return;
		}

		for (Decorator decorator : mDecorators) {
			// Decorators run before the null check, so each one must accept a null message.
			message = decorator.decorate(message);
		}

		if (message == null) {
			message = "";
		}

		if (throwable != null) {
			message = message + '\n' + getStackTraceString(throwable);
		}

		log(priority, tag, message);
	}

	private String getStackTraceString(Throwable throwable) {
		// 256 is only the starting capacity; the writer grows to fit the whole trace.
		StringWriter sw = new StringWriter(256);
		PrintWriter pw = new PrintWriter(sw, false);
		throwable.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	public abstract void log(final int priority, final String tag, final String message);

	public boolean isLoggable(String tag, int priority) {
		return true;
	}

}
