// Stand-in for the Pusher websocket service (not reachable here): the part of its protocol the app's pusher-java-client speaks.
package localbackend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * A websocket server on 127.0.0.1: each connection gets pusher:connection_established with its
 * socket id; pusher:subscribe to a private- channel is accepted only with the signature that
 * {@link #sign} gives (the backend's broadcasting/auth route hands it out), answered by
 * pusher_internal:subscription_succeeded or pusher:subscription_error; pusher:ping gets
 * pusher:pong. {@link #trigger} sends an event to every connection subscribed to its channel.
 */
final class PusherServer extends WebSocketServer {
    static final String KEY = "local-key";
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private final byte[] secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    PusherServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts the server and waits until it listens. */
    PusherServer begin() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("Pusher stand-in did not start");
        return this;
    }

    /** The auth string for socketId on channel: the app key and an HMAC-SHA256 of "socketId:channel". */
    String sign(String socketId, String channel) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return KEY + ":" + HexFormat.of().formatHex(mac.doFinal((socketId + ":" + channel).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends event with data (a JSON text) to the connections subscribed to channel; returns how many. */
    int trigger(String channel, String event, String data) {
        int sent = 0;
        for (Map.Entry<WebSocket, Set<String>> e : channels.entrySet()) {
            if (e.getValue().contains(channel) && e.getKey().isOpen()) {
                e.getKey().send(message(event, channel, data));
                sent++;
            }
        }
        return sent;
    }

    /** Whether a connection is subscribed to channel. */
    boolean subscribed(String channel) {
        return channels.values().stream().anyMatch(s -> s.contains(channel));
    }

    private static String message(String event, String channel, String data) {
        Map<String, Object> m = LocalBackend.map("event", event, "data", data);
        if (channel != null) m.put("channel", channel);
        return JSON.toJson(m);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String socketId = Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000) + "." + Math.abs(UUID.randomUUID().getLeastSignificantBits() % 100000);
        conn.setAttachment(socketId);
        channels.put(conn, ConcurrentHashMap.newKeySet());
        conn.send(message("pusher:connection_established", null, JSON.toJson(LocalBackend.map("socket_id", socketId, "activity_timeout", 120L))));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(WebSocket conn, String text) {
        try {
            handle(conn, (Map<String, Object>) JSON.fromJson(text));
        } catch (java.io.IOException e) {
            conn.close(4000, "Bad message");
        }
    }

    @SuppressWarnings("unchecked")
    private void handle(WebSocket conn, Map<String, Object> m) throws java.io.IOException {
        String event = String.valueOf(m.get("event"));
        Object raw = m.get("data");
        Map<String, Object> data = raw instanceof Map ? (Map<String, Object>) raw
                : raw instanceof String s && s.startsWith("{") ? (Map<String, Object>) JSON.fromJson(s) : Map.of();
        String channel = (String) data.get("channel");
        switch (event) {
            case "pusher:ping" -> conn.send(message("pusher:pong", null, "{}"));
            case "pusher:subscribe" -> {
                boolean open = !channel.startsWith("private-") || sign(conn.getAttachment(), channel).equals(data.get("auth"));
                if (open) {
                    channels.get(conn).add(channel);
                    conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
                } else {
                    conn.send(message("pusher:subscription_error", channel,
                            JSON.toJson(LocalBackend.map("type", "AuthError", "error", "Invalid signature", "status", 401L))));
                }
            }
            case "pusher:unsubscribe" -> channels.get(conn).remove(channel);
            default -> { }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        channels.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn != null) channels.remove(conn);
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
