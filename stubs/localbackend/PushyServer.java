// Stand-in for Pushy's push server (not reachable here): a self-signed HTTPS listener that answers the Pushy SDK's
// device calls as a Pushy Enterprise server would. The SDK is pointed at it by its own enterprise settings.
package localbackend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Registers devices (POST /register gives a token and its auth secret), checks a device's stored credentials
 * (/devices/auth), and subscribes and unsubscribes a registered device to topics (/devices/subscribe,
 * /devices/unsubscribe); a token or secret it did not issue is refused.
 * Its certificate (pushy-local.p12, for 127.0.0.1) is trusted through {@link #trust()}.
 */
public final class PushyServer {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final char[] PASSWORD = "localpushy".toCharArray();

    private final Map<String, String> auths = new HashMap<>();
    private final Map<String, Set<String>> topics = new HashMap<>();
    private final HttpsServer server;

    PushyServer() throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::serve);
        server.start();
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of("stubs/localbackend/pushy-local.p12"))) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    /** Sockets that trust this server's certificate, as a Pushy Enterprise app trusts its server's. */
    public static SSLSocketFactory trust() throws Exception {
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, trust.getTrustManagers(), null);
        return ssl.getSocketFactory();
    }

    String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        synchronized (this) {
            Map<String, Object> body = (Map<String, Object>) JSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = ex.getRequestURI().getPath();
            String token = (String) body.get("token");
            if (path.equals("/register")) {
                token = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
                String auth = UUID.randomUUID().toString();
                auths.put(token, auth);
                topics.put(token, new LinkedHashSet<>());
                reply = Map.of("token", token, "auth", auth);
            } else if (token == null || auths.get(token) == null || !auths.get(token).equals(body.get("auth"))) {
                reply = Map.of("error", "The device is not registered.");
            } else if (path.equals("/devices/auth")) {
                reply = Map.of("success", true);
            } else if (path.equals("/devices/subscribe")) {
                topics.get(token).addAll((List<String>) body.get("topics"));
                reply = Map.of("success", true);
            } else if (path.equals("/devices/unsubscribe")) {
                topics.get(token).removeAll((List<String>) body.get("topics"));
                reply = Map.of("success", true);
            } else {
                reply = Map.of("error", "No route " + path);
            }
        }
        byte[] bytes = JSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(reply.containsKey("error") ? 400 : 200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
