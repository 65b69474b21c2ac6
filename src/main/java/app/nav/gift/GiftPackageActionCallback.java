/*
 * Declares a no-argument callback that a caller invokes to run one action.
 */
package app.nav.gift;

public interface GiftPackageActionCallback {
    void onAction();
}
