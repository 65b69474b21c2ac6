/*
 * Declares one method with no arguments and no return value, which implementers use to go back.
 */
package app.pharmacy;

public interface PharmacyNavigator {
    void navigateBack();

}
