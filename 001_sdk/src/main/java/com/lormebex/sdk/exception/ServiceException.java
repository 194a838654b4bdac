package com.lormebex.sdk.exception;

/**
 * A business failure with one of the ServiceErrorCode codes.
 */
public class ServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	public ServiceException(int code) {
		super(String.valueOf(code));
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
