package biometric2;

public abstract interface BiometricDismissListener {
	/**
	 * Single no-argument callback. It passes nothing back to the implementer.
	 */
	public abstract void onConfirm();
}
