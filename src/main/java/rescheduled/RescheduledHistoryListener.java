/*
 * Callback with one method, onRescheduled, taking no arguments and returning nothing.
 */
package rescheduled;

 public interface RescheduledHistoryListener {
    public abstract void onRescheduled();
}
