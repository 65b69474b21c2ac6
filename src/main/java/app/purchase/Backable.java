/*
 * Single-method contract for handling a request to go back.
 */
package app.purchase;

public interface Backable {
    void goBack();
}
