/*
 * Declares one callback, onPurchase, which takes no arguments and returns nothing.
 */
package app.nav.home2;

public abstract interface GiftPurchaseListener {
	public abstract void onPurchase();
}
