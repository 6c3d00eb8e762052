/*
 * A checked exception for invalid parameters, constructible empty, from a cause, or from a
 * message.
 */
package com.aldatra.newhome.dao.base;

public class InvalidParamsException extends Exception {
	public InvalidParamsException() {
		super();
	}

	public InvalidParamsException(Throwable e) {
		super(e);
	}

	public InvalidParamsException(String msg) {
		super(msg);
	}
}
