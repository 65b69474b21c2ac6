/*
 * Listener contract with one no-argument update hook for implementers to provide.
 */
package app.navigation.args;

public interface PackageListener {
    void onUpdate();
}
