package com.lormebex.sdk.exception;

/**
 * A data-layer failure, wrapping the DaoException.
 */
public class ServiceDaoException extends Exception {
	private static final long serialVersionUID = 1L;

	public ServiceDaoException(Throwable cause) {
		super(cause);
	}
}
