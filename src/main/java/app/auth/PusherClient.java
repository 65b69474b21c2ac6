/*
 * Builds a client from an API key and options. It rejects an empty key, creates the connection and
 * the channel manager in the shared holder, creates the state object, and then registers the
 * channel manager on the connection for the CONNECTED state. The ChannelEventConsumer is created
 * with this before channelManager and state are assigned, so it must not read them until
 * construction ends.
 */
package app.auth;

import com.pusher.client.connection.ConnectionState;

import eb.e_2;
import app.auth.d_2;

import java.net.URISyntaxException;
import java.util.Set;

public final class PusherClient {

    public final d_2 options;
    public final hb.a_2 holder;
    public final e_2 connection;
    public final bb.e_2 channelManager;
    public final gb.a_2 state;

    public PusherClient(String apiKey, d_2 options) {
        hb.a_2 holder = new hb.a_2();
        // An empty or null key fails here, before any field or connection is created.
        if (apiKey == null || apiKey.length() == 0) {

            throw new IllegalArgumentException("API Key cannot be null or empty");

        } else {

            this.options = options;
            this.holder = holder;

            ChannelEventConsumer channelEventConsumer = new ChannelEventConsumer(this);

            e_2 eventBus;
            // Each holder field is filled only while it is null, under the holder's lock, and
            // later code reads it back from the holder.
            synchronized (holder) {
                if (holder.a == null) {
                    try {
                        holder.a = new e_2(
                                options.a(apiKey), options.g, options.h, options.f, channelEventConsumer, holder
                        );
                    } catch (URISyntaxException e) {
                        // The URI error is kept as the cause of the rethrown exception.
                        throw new IllegalArgumentException("Failed to initialise connection", e);
                    }
                }
                eventBus = holder.a;
            }

            this.connection = eventBus;
            bb.e_2 channelManager;
            synchronized (holder) {
                if (holder.b == null) {
                    holder.b = new bb.e_2(holder);
                }
                channelManager = holder.b;
            }

            this.channelManager = channelManager;
            this.state = new gb.a_2(this.connection, holder);

            // Attach the channel manager to this connection, detaching it from any previous one
            ConnectionState connected = ConnectionState.CONNECTED;
            // Rejects a null connection before anything is registered on it.
            if (this.connection == null) {
                throw new IllegalArgumentException("Cannot construct ChannelManager with a null connection");
            }
            // If the manager is already attached to a connection, it is first removed from that
            // connection's CONNECTED set, so it stays registered with only one connection.
            db.a_2 previous = this.channelManager.c;
            if (previous != null) {
                ((Set) ((e_2) previous).c.get(connected)).remove(this.channelManager);
            }
            this.channelManager.c = this.connection;
            this.connection.a(connected, this.channelManager);
        }
    }
}
