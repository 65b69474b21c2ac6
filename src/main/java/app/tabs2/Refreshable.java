/*
 * Single-method contract for something that can be refreshed.
 */
package app.tabs2;

public interface Refreshable {
    void refresh();
}
