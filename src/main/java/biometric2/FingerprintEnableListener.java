/*
 * Declares one method that takes an EnableFingerprintFragment and returns nothing.
 */
package biometric2;

import dev.quatavel.heal.features.biometric.EnableFingerprintFragment;

public abstract interface FingerprintEnableListener {
	public abstract void injectEnableFingerprintFragment(EnableFingerprintFragment fragment);
}
