/*
 * A named source to which listeners are bound by event name.
 */
package app.pusher;

public interface EventSource {
    String getName();

    void bind(String eventName, EventListener listener);
}
