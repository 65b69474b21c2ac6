/*
 * Declares a single no-argument callback, onPharmacyAction, for implementers.
 */
package app.pharmacy2;

public interface PharmacyActionListener {
    void onPharmacyAction();
}
