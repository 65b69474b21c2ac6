// Stand-in for the app's backend API (not served here): a local HTTP server holding its state in memory, seeded from seed.json.
package localbackend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Serves the paths of the app's Retrofit interfaces on 127.0.0.1. Each route group lives in its own
 * *Routes file and registers itself in the constructor. Routes marked auth need "Authorization:
 * Bearer <token>" with a token this server issued, else 401. Paths under _local/ are for tests only.
 */
public final class LocalBackend {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error reply: its status and the message put in the JSON body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON reply, such as a PDF or an HTML page. */
    record Raw(String type, byte[] bytes) {
    }

    /** One uploaded multipart file. */
    record Part(String name, String fileName, String type, byte[] bytes) {
    }

    private record Route(String method, String[] segments, boolean auth, Handler handler) {
    }

    /** A request: path, query, form and multipart fields in params, a JSON body in json. */
    final class Req {
        final Map<String, String> params = new HashMap<>();
        Map<String, Object> json = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        Long patientId;
        String token;

        String opt(String name) {
            Object v = params.containsKey(name) ? params.get(name) : json.get(name);
            return v == null ? null : v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : v.toString();
        }

        String str(String name) {
            String v = opt(name);
            if (v == null) throw new ApiError(422, "The " + name + " field is required.");
            return v;
        }

        long num(String name) {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                throw new ApiError(422, "The " + name + " must be a number.");
            }
        }

        Long optNum(String name) {
            return opt(name) == null || opt(name).isEmpty() ? null : num(name);
        }

        /** The value of param, which must be the caller's own patient id or a live family member's (ProfileRoutes.reachable), else 403. */
        long own(String param) {
            return ProfileRoutes.reachable(LocalBackend.this, this, num(param));
        }
    }

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> registerCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId = 1000;
    private HttpServer server;
    private PushyServer pushy;
    PusherServer pusher;
    String baseUrl;

    @SuppressWarnings("unchecked")
    public LocalBackend() throws IOException {
        for (String name : SEED_FILES) {
            String text = readSeed(name);
            if (text == null) continue;
            Map<String, Object> seed = (Map<String, Object>) norm(JSON.fromJson(text));
            seed.forEach((k, v) -> tables.put(k, (List<Map<String, Object>>) v));
        }
        route("GET", "_local/otp", false, r -> {
            String code = lastOtp(r.str("id"));
            if (code == null) throw new ApiError(404, "No code was sent to " + r.str("id"));
            return map("id", r.str("id"), "code", code);
        });
        AdsRoutes.register(this);
        GreetingRoutes.register(this);
        PatientRoutes.register(this);
        AuthRoutes.register(this);
        PaymentRoutes.register(this);
        CouponRoutes.register(this);
        DoctorRoutes.register(this);
        PackageRoutes.register(this);
        ChatRoutes.register(this);
        MedicalRecordRoutes.register(this);
        PharmacyRoutes.register(this);
        AppointmentRoutes.register(this);
        GeneralRoutes.register(this);
        UserRoutes.register(this);
        PusherRoutes.register(this);
        ProfileRoutes.register(this);
    }

    /** seed.json, then each part's own seed-<part>.json where one exists; each adds its own tables. */
    private static final String[] SEED_FILES = {"seed.json", "seed-core.json", "seed-auth.json", "seed-home.json",
            "seed-doctors.json", "seed-appointments.json", "seed-chat.json", "seed-packages.json", "seed-coupons.json",
            "seed-medicalrecords.json", "seed-pharmacy.json", "seed-profile.json", "seed-notifications.json",
            "seed-settings.json"};

    private static String readSeed(String name) throws IOException {
        try (InputStream in = LocalBackend.class.getResourceAsStream(name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path file = Path.of("stubs/localbackend", name);
        return Files.exists(file) ? Files.readString(file) : null;
    }

    /** Starts on 127.0.0.1 at port, 0 picking a free one; baseUrl then ends in "/". */
    public LocalBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    public void stop() {
        server.stop(0);
        if (pusher != null) {
            try {
                pusher.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (pushy != null) pushy.stop();
    }

    /** The Pusher stand-in (PusherServer), started on first use on 127.0.0.1; its port. */
    public synchronized int pusherPort() throws InterruptedException {
        if (pusher == null) pusher = new PusherServer().begin();
        return pusher.getPort();
    }

    /** Sends a Pusher event, as the doctor's side does, to the app's connections on channel; returns how many got it. */
    public int pushEvent(String channel, String event, String data) throws InterruptedException {
        pusherPort();
        return pusher.trigger(channel, event, data);
    }

    /** Whether an app's connection is subscribed to channel on the Pusher stand-in. */
    public boolean pusherSubscribed(String channel) {
        return pusher != null && pusher.subscribed(channel);
    }

    /** The Pushy stand-in beside this backend (PushyServer), started on first use; its URL for the SDK's settings. */
    public synchronized String pushyUrl() throws Exception {
        if (pushy == null) pushy = new PushyServer();
        return pushy.url();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        LocalBackend backend = new LocalBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local backend serving at " + backend.baseUrl);
    }

    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path.split("/"), auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        try {
            synchronized (this) {
                result = dispatch(ex);
            }
        } catch (ApiError e) {
            status = e.status;
            result = map("data", "", "message", e.getMessage(), "success", false);
        } catch (Exception e) {
            status = 500;
            result = map("message", String.valueOf(e), "success", false);
        }
        byte[] bytes;
        if (result instanceof Raw raw) {
            ex.getResponseHeaders().set("Content-Type", raw.type());
            bytes = raw.bytes();
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json");
            bytes = JSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @SuppressWarnings("unchecked")
    private Object dispatch(HttpExchange ex) throws Exception {
        String[] segments = ex.getRequestURI().getRawPath().substring(1).split("/");
        Req r = new Req();
        Route found = null;
        for (Route route : routes) {
            if (route.segments().length != segments.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean same = true;
            for (int i = 0; i < segments.length && same; i++) {
                String want = route.segments()[i];
                if (want.startsWith("{")) vars.put(want.substring(1, want.length() - 1), decode(segments[i]));
                else same = want.equals(segments[i]);
            }
            if (!same) continue;
            if (!route.method().equals(ex.getRequestMethod())) {
                found = found == null ? route : found;
                continue;
            }
            found = route;
            r.params.putAll(vars);
            break;
        }
        if (found == null) throw new ApiError(404, "No route " + ex.getRequestURI().getPath());
        if (!found.method().equals(ex.getRequestMethod())) throw new ApiError(405, "Method not allowed");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        r.patientId = r.token != null ? tokens.get(r.token) : null;
        if (found.auth() && r.patientId == null) throw new ApiError(401, "Unauthenticated.");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            r.json = (Map<String, Object>) JSON.fromJson(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        }
        return found.handler().handle(r);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Reads each part; one with a filename is a file, any other a field. ISO-8859-1 keeps bytes as they are. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + boundary)) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4, Math.max(split + 4, chunk.length() - 2));
            String name = headerValue(head, "name=\"");
            String fileName = headerValue(head, "filename=\"");
            int ct = head.toLowerCase().indexOf("content-type:");
            String type = ct < 0 ? "application/octet-stream" : head.substring(ct + 13).split("\r\n")[0].trim();
            if (fileName == null) r.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            else r.files.add(new Part(name, fileName, type, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
    }

    private static String headerValue(String head, String key) {
        int at = head.indexOf(key);
        return at < 0 ? null : head.substring(at + key.length(), head.indexOf('"', at + key.length()));
    }

    // ---- state shared by the route groups ----

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The row of table with this id, or a 404. */
    Map<String, Object> find(String table, Object id) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get("id")).equals(String.valueOf(id))) return row;
        }
        throw new ApiError(404, "Unknown " + table + " id " + id);
    }

    synchronized long nextId() {
        return ++lastId;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** A copy of the named fields of row. */
    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : keys) m.put(key, row.get(key));
        return m;
    }

    static long num(Object value) {
        return value instanceof Number n ? n.longValue() : Long.parseLong(String.valueOf(value));
    }

    /** One page of items as {current_page, per_page, total, data}; a missing page or per_page means 1 and 15. */
    static Map<String, Object> page(List<?> items, Req r) {
        long page = Math.max(1, r.optNum("page") == null ? 1 : r.optNum("page"));
        long per = Math.max(1, r.optNum("per_page") == null ? 15 : r.optNum("per_page"));
        int from = (int) Math.min(items.size(), (page - 1) * per);
        List<?> slice = items.subList(from, (int) Math.min(items.size(), from + per));
        return map("current_page", page, "per_page", per, "total", (long) items.size(), "data", new ArrayList<>(slice));
    }

    /** Seed numbers come as Double; whole ones become Long so ids print as 1, not 1.0. */
    @SuppressWarnings("unchecked")
    private static Object norm(Object value) {
        if (value instanceof Double d && d == Math.rint(d)) return d.longValue();
        if (value instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) m).forEach((k, v) -> out.put(k, norm(v)));
            return out;
        }
        if (value instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            l.forEach(v -> out.add(norm(v)));
            return out;
        }
        return value;
    }

    // ---- auth: OTP codes sent by the SMS stand-in, register codes and tokens ----

    /** Sends a 6-digit code for purpose ("login" or "register") to id, a phone number or e-mail, by writing it to the log. */
    public synchronized String requestOtp(String id, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(purpose + ":" + id, code);
        System.out.println("[sms] to " + id + ": your " + purpose + " code is " + code);
        return "Code sent to " + id;
    }

    /** The last code sent to id and not yet used, or null. */
    public synchronized String lastOtp(String id) {
        for (String purpose : new String[]{"login", "register"}) {
            if (otps.containsKey(purpose + ":" + id)) return otps.get(purpose + ":" + id);
        }
        return null;
    }

    /**
     * Checks and uses up a code. For "register" it returns a register code that registration must
     * bring; for "login" a token of the patient with that phone number or e-mail.
     */
    public synchronized String verifyOtp(String id, String purpose, String code) {
        if (code == null || !code.equals(otps.get(purpose + ":" + id))) throw new ApiError(422, "The code is invalid or expired.");
        otps.remove(purpose + ":" + id);
        if (purpose.equals("register")) {
            String registerCode = UUID.randomUUID().toString();
            registerCodes.put(id, registerCode);
            return registerCode;
        }
        for (Map<String, Object> p : table("patients")) {
            if (id.equals(p.get("mobile_number")) || id.equals(p.get("email"))) return issueToken(num(p.get("id")));
        }
        throw new ApiError(404, "No patient with " + id);
    }

    /** Uses up the register code that verifyOtp gave for this mobile number. */
    synchronized void useRegisterCode(String mobile, String code) {
        if (code == null || !code.equals(registerCodes.get(mobile))) throw new ApiError(422, "The phone number is not verified.");
        registerCodes.remove(mobile);
    }

    /** Ends a token: later calls that bring it get 401. */
    synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    synchronized String issueToken(long patientId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, patientId);
        return token;
    }
}
