/*
 * Single-method callback contract named confirm, taking and returning nothing.
 */
package app.purchase;

public interface PackageActionListener {
    void confirm();
}
