/*
 * A callback with one no-argument method, onClicked, returning nothing.
 */
package packagelist;

public interface ClickCallback {
    void onClicked();
}
