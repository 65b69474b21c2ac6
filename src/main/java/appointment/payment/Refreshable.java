/*
 * Contract with a single no-argument refresh hook.
 */
package appointment.payment;

public interface Refreshable {

	void refresh();
}
