/*
 * Single-method contract for objects that can be told to refresh.
 */
package app.di2;

public interface Refreshable {
    void refresh();
}
