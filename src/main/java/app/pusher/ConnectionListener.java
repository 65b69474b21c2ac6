/*
 * Extends EventListener with callbacks for a channel subscription and for an error with its
 * exception.
 */
package app.pusher;

public interface ConnectionListener extends EventListener {
    void onSubscribed(String channelName);

    void onError(String s, Exception e);
}
