/*
 * Callback interface that receives one PusherEvent per call.
 */
package app.pusher;

public interface EventListener {
    void onEvent(PusherEvent event);
}
