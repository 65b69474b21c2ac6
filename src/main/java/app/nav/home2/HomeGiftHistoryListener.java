/*
 * Declares one callback, onClose, which takes no arguments and returns nothing.
 */
package app.nav.home2;

public abstract interface HomeGiftHistoryListener {
	public abstract void onClose();
}
