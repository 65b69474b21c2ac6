/*
 * Declares a single no-argument reset() that implementers must supply.
 */
package features.doctor.navigation;

public interface FilterResettable {
    void reset();
}
