// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): a room joined with an access token. It is joined as soon as the token is there (onConnected on the
// thread that connected); a test's own call to participantConnects / participantDisconnects has the doctor join or leave.
package com.twilio.video;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class Room {
    private final String name;
    private final String accessToken;
    private final Handler handler;
    private final Listener listener;
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private State state = State.CONNECTING;
    private LocalParticipant localParticipant;

    Room(String name, String accessToken, Handler handler, Listener listener) {
        this.name = name;
        this.accessToken = accessToken;
        this.handler = handler;
        this.listener = listener;
    }

    /** Joins with the options given: an empty token is refused as an invalid access token. */
    void connect(ConnectOptions options) {
        handler.post(() -> {
            if (state != State.CONNECTING) return;
            if (accessToken == null || accessToken.isEmpty()) {
                state = State.DISCONNECTED;
                listener.onConnectFailure(this, new TwilioException(20101, "Invalid Access Token"));
                return;
            }
            // The stand-in reads no grants from the token: the local identity is the token itself.
            localParticipant = new LocalParticipant(accessToken, options.videoTracks);
            state = State.CONNECTED;
            listener.onConnected(this);
        });
    }

    public String getName() {
        return name;
    }

    /** The access token the room was joined with (the stand-in's own; a test reads it). */
    public String getAccessToken() {
        return accessToken;
    }

    public State getState() {
        return state;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public void disconnect() {
        if (state == State.DISCONNECTED) return;
        state = State.DISCONNECTED;
        localParticipant = null;
        handler.post(() -> listener.onDisconnected(this, null));
    }

    /** A test's call: the participant named joins the connected room with a camera track; the listener hears of it. */
    public RemoteParticipant participantConnects(String identity) {
        if (state != State.CONNECTED) throw new IllegalStateException("room " + name + " is " + state);
        RemoteParticipant participant = new RemoteParticipant(identity);
        remoteParticipants.add(participant);
        handler.post(() -> listener.onParticipantConnected(this, participant));
        return participant;
    }

    /** A test's call: the participant named leaves the room; the listener hears of it. */
    public void participantDisconnects(String identity) {
        for (RemoteParticipant participant : remoteParticipants) {
            if (participant.getIdentity().equals(identity)) {
                remoteParticipants.remove(participant);
                handler.post(() -> listener.onParticipantDisconnected(this, participant));
                return;
            }
        }
        throw new IllegalArgumentException(identity + " is not in room " + name);
    }

    public enum State {
        CONNECTING,
        CONNECTED,
        RECONNECTING,
        DISCONNECTED
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }
}
