/*
 * Exception that passes the fixed code -8884 to w1_2 together with the message and cause.
 */
package com.zallador.talsec.security;

public class b0_2 extends w1_2 {
    public b0_2(String message, Throwable cause) {
        super(-8884, message, cause);
    }
}
