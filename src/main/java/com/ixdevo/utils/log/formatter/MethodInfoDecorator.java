/*
 * Prepends the stack frame of the code that called the given utility class, on its own line, so
 * each log line shows which method and line issued it.
 */
package com.ixdevo.utils.log.formatter;

/** Get current method information */
public class MethodInfoDecorator extends Decorator {

	private final String mUtilClassName;

	public MethodInfoDecorator(Class<?> utilClassName) {
		mUtilClassName = utilClassName.getName();
	}

	@Override
	public String decorate(String message) {
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		int stackOffset = getStackOffset(stackTrace);

		if (stackOffset < 0) {
			return message;
		}
		return "\n" + stackTrace[stackOffset].toString() + "\n" + message;
	}

	/** Determine the target in the stack trace which marks our caller's position. */
	private int getStackOffset(StackTraceElement[] trace) {
		boolean found = false;
		for (int i = 0; i < trace.length; i++) {
			// A frame matches when the configured name ends with its class name; the scan passes
			// the whole run of matching frames and returns the first frame after it, so for
			// Logger.log called from Logger.d called from an activity method, the activity frame
			// is chosen.
			if (mUtilClassName.endsWith(trace[i].getClassName())) {
				found = true;
			} else if (found) {
				return i;
			}
		}
		// If the class never appears on the stack, -1 makes decorate return the message unchanged.
		return -1;
	}
}
