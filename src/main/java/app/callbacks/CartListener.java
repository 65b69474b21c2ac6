/*
 * Declares one callback method that takes no arguments and returns nothing, for cart changes.
 */
package app.callbacks;

public interface CartListener {
    void onCartChanged();
}
