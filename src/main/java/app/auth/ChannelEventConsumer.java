/*
 * Handles each event from the client's connection. A "pusher:signin_success" event has its JSON
 * data parsed for a nested id, which is stored on the client's state object; then every event,
 * sign-in or not, goes to the channel that the client's channel manager holds under the event's
 * a() name. PusherClient creates the instance and passes it to the connection it builds.
 */
package app.auth;

import app.pusher.d_2;
import bb.e_2;
import bb.f_2;

import com.google.gson.Gson;

import java.util.Map;
import java.util.function.Consumer;

public final class ChannelEventConsumer implements Consumer<d_2> {

    public final PusherClient client;

    public ChannelEventConsumer(PusherClient client) {
        this.client = client;
    }

    @Override
    public final void accept(d_2 event) {
        gb.a_2 user = client.state;
        if (event.c().equals("pusher:signin_success")) {
            // The user id sits in the JSON "user_data" string of the event data
            String userId = null;
            // Separates a parse failure, which is already logged in the catch, from a payload that
            // parsed but had no id, so each case logs once.
            boolean parsed = false;
            try {
                Gson gson = gb.a_2.d;
                String userData = (String) gson.fromJson(event.b(), Map.class).get("user_data");
                // The chained assignment writes the id to the state's c field even when it is
                // null, so a payload without an id clears any earlier value.
                userId = user.c = (String) gson.fromJson(userData, Map.class).get("id");
                parsed = true;
            } catch (Exception e) {
                gb.a_2.e.severe("Failed parsing user data after signin");
            }
            if (parsed) {
                if (userId != null) {
                    // Reached only after a successful parse that yielded a non-null id.
                    user.a.c(user.b, null);
                } else {
                    gb.a_2.e.severe("User data doesn't contain an id");
                }
            }
        }

        // Hand the event to the channel it was sent on, if that channel is known
        e_2 channelManager = client.channelManager;
        String channelName = event.a();
        if (channelName != null) {
            // Events whose channel name is not registered are dropped without a log.
            f_2 channel = (f_2) channelManager.a.get(channelName);
            if (channel != null) {
                channel.j(event);
            }
        }
    }
}
