/*
 * Wraps one event's payload object and reads its "data", "channel" and "event" entries as strings.
 * getChannel and getEvent return null when p reports the key absent. getData returns the e() value
 * of a p_2 entry, and otherwise renders the entry through a configured i_2. The three-argument
 * constructor builds a fixed "pusher:subscription_count" payload.
 */
package app.pusher;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Comparator;
import java.util.Objects;

import m9.i_2;
import m9.m_2;
import m9.o_2;
import m9.p_2;

public final class PusherEvent {
    public o_2 payload;

    public final String getData() {
        m_2 text = this.payload.o("data");
        // If o returns null for "data", this throws NullPointerException.
        Objects.requireNonNull(text);
        if (text instanceof p_2) {
            return text.e();
        }
        i_2 gson = new i_2();
        gson.g = true;
        gson.j = false;
        return gson.a().h(text);
    }

    public final String getChannel() {
        return this.payload.p("channel") ? this.payload.o("channel").e() : null;
    }

    public final String getEvent() {
        return this.payload.p("event") ? this.payload.o("event").e() : null;
    }

    @Override
    public final String toString() {
        i_2 gson = new i_2();
        gson.j = false;
        return gson.a().h(this.payload);
    }

    public PusherEvent(o_2 jsonObject) {
        Comparator comparator = LinkedTreeMap.B;
        new LinkedTreeMap<>(false);
        this.payload = jsonObject;
    }

    public PusherEvent(String channel, String userId, String subscriptionCount) {
        this.payload = new o_2();
        this.payload.h("event", "pusher:subscription_count");
        this.payload.h("channel", channel);
        this.payload.h("userId", userId);
        this.payload.h("data", subscriptionCount);
    }
}
