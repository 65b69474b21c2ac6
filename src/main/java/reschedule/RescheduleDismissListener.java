/*
 * Single callback with no arguments and no result, for dismissal notifications.
 */
package reschedule;

public interface RescheduleDismissListener {
    void onDismiss();
}
