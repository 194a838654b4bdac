package com.matrixjoy.dal.dao.exception;

/**
 * Stand-in for the maker's data-access library (not served by any registry): a failure of the
 * data layer. Unchecked, as callers use the Dao without a try.
 */
public class DaoException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DaoException(String message) {
        super(message);
    }

    public DaoException(Throwable cause) {
        super(cause);
    }
}
