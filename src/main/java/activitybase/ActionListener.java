/*
 * Callback contract with one hook, onAction, that takes no arguments and returns nothing.
 */
package activitybase;

public interface ActionListener {

	public void onAction();
}
