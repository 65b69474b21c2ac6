/*
 * A single-method interface: implementers act when refresh() is called.
 */
package app.investigation;

public interface RefreshCallback {
    void refresh();
}
