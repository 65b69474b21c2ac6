/*
 * Channel object holding a name and a channel handle, which drops its subscription when the client
 * connection reaches certain states. Construction creates one channel manager per executor under a
 * lock, builds the handle and registers a listener for all connection states on the client, which
 * must be a PusherConnection or the cast throws. The listener unsubscribes through the shared
 * manager only while the handle is subscribed, then clears the name.
 */
package pusher;

import api.NamedChannel;

import channels.ChannelHandle;
import channels.ChannelManager;

import client.ClientProvider;

import com.pusher.client.channel.ChannelState;
import com.pusher.client.connection.ConnectionState;

import connection.PusherConnection;

import app.pusher2.ConnectionStateChange;
import app.pusher2.ConnectionStateListener;

import app.pusher4.PusherExecutors;

import java.util.Objects;
import java.util.logging.Logger;

import json.JsonParser;

public final class ChannelSubscription implements NamedChannel {

    public final static JsonParser serializer = new JsonParser();
    public final static Logger logger = Logger.getLogger(NamedChannel.class.getName());

    public final ChannelHandle channel;
    public final ChannelManager connection;
    /**
     * Starts null, and the listener sets it back to null on every dropping state.
     */
    public String channelName;

    public ChannelSubscription(ClientProvider source, PusherExecutors defaultExecutor) {
        // The channel manager is created once and shared through the executor.
        ChannelManager manager;
        // Locking on the executor stops two constructors running at once from each creating a
        // manager.
        synchronized (defaultExecutor) {
            if (defaultExecutor.channelManager == null) {
                defaultExecutor.channelManager = new ChannelManager(defaultExecutor);
            }
            manager = defaultExecutor.channelManager;
        }
        connection = manager;
        // The handle is assigned before the listener is bound, so callbacks always find it set.
        channel = new ChannelHandle(this, defaultExecutor);
        ((PusherConnection) source).bind(ConnectionState.ALL, new ChannelListener(this));
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    public static final class ChannelListener implements ConnectionStateListener {

        public final ChannelSubscription owner;

        public ChannelListener(ChannelSubscription owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(ConnectionStateChange stateChange) {
            // States 0 and 3 drop the subscription, state 1 keeps it, others are ignored.
            int ordinal = stateChange.currentState.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    Objects.requireNonNull(owner);
                    return;
                }
                if (ordinal != 3) {
                    return;
                }
            }
            // Unsubscribe only when the handle reports SUBSCRIBED; the name is cleared either way,
            // so getChannelName returns null afterwards.
            boolean subscribed = owner.channel.state == ChannelState.SUBSCRIBED;
            if (subscribed) owner.connection.unsubscribe(owner.channel.getName());
            owner.channelName = null;
        }

        @Override
        public void onError(String s1, String s2, Exception e) {
            // Only the first message string is logged; the second string and the exception are not
            // recorded.
            logger.warning(s1);
        }

    }

}
