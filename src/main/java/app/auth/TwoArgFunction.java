/*
 * Declares a single method that combines an event string and a message string into one string.
 */
package app.auth;

public interface TwoArgFunction {

    String combine(String event, String message);
}
