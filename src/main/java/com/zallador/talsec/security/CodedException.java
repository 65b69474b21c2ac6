/*
 * Exception that carries an integer code, set once at construction, alongside its message and
 * optional cause.
 */
package com.zallador.talsec.security;

public class CodedException extends Exception {
    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodedException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
