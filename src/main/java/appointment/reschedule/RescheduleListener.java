/*
 * A single no-argument callback, onReschedule, for callers to implement.
 */
package appointment.reschedule;

public interface RescheduleListener {
    void onReschedule();
}
