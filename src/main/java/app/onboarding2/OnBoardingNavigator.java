/*
 * Single-method contract with a no-argument navigateToNext hook.
 */
package app.onboarding2;

public interface OnBoardingNavigator {
    void navigateToNext();
}
