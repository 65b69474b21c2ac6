package biometric2;

public abstract interface BiometricDismissListener {
	/**
	 * Hilt entry point through which the fragment component injects PinEnableFragment.
	 */
	public abstract void injectPinEnableFragment();
}
