/*
 * Checked exception with an optional message, so callers must catch it or declare it wherever it
 * is thrown.
 */
package com.norronor.app.base.framework.exception;

/**
 * 令牌失效异常
 */
public class BadTokenException extends Exception {

    public static final long serialVersionUID = -28098642899212024L;

    public BadTokenException() {
    }

    public BadTokenException(String s) {
        super(s);
    }

}
