/*
 * Base message hook for Printer decorators; it returns the message unchanged, and subclasses
 * override decorate to rewrite it.
 */
package com.ixdevo.utils.log.formatter;

public class Decorator {

	public String decorate(String message) {
		return message;
	}

}
