/*
 * Single callback, select(), with no arguments or result; implementers supply the selection
 * action.
 */
package app.nav.gift;

public interface PackageGiftSelectListener {
    void select();
}
