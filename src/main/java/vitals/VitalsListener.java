/*
 * Single-method callback interface whose onRetry takes no arguments and returns nothing.
 */
package vitals;

public interface VitalsListener {
    void onRetry();
}
