// Stand-in for the app's backend API (not served here): the sign-in code routes of AuthApiService.
package localbackend;

import java.util.HashMap;
import java.util.Map;

/**
 * POST api/otp/request sends a 6-digit code for a phone number or e-mail and a purpose ("login" for a
 * known patient, "register" for a new one); the code is written to the log and lasts 5 minutes.
 * POST api/otp/verify-login takes the latest login code and answers with a token and the user;
 * POST api/otp/verify-register takes the latest register code and answers with the register code
 * that api/patients/register asks for.
 */
final class AuthRoutes {

    static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000;

    private AuthRoutes() {
    }

    static void register(LocalBackend b) {
        Map<String, Long> sentAt = new HashMap<>();
        b.route("POST", "api/otp/request", false, r -> {
            String id = r.str("phone_or_email");
            String type = r.str("type");
            Map<String, Object> patient = find(b, id);
            if (type.equals("login") && patient == null) throw new LocalBackend.ApiError(404, "No account is registered with " + id + ".");
            if (type.equals("register") && patient != null) throw new LocalBackend.ApiError(422, id + " is already registered.");
            if (!type.equals("login") && !type.equals("register")) throw new LocalBackend.ApiError(422, "The selected type is invalid.");
            String message = b.requestOtp(id, type);
            synchronized (sentAt) {
                sentAt.put(type + ":" + id, System.currentTimeMillis());
            }
            return LocalBackend.map("message", message);
        });
        b.route("POST", "api/otp/verify-login", false, r -> {
            String id = r.str("phone_or_email");
            checkFresh(sentAt, "login:" + id);
            String token = b.verifyOtp(id, "login", r.str("code"));
            Map<String, Object> p = find(b, id);
            Map<String, Object> patient = LocalBackend.pick(p, "id", "date_of_birth", "identity_type", "identity_number", "title",
                    "hospital_registration_number", "gender", "country", "nationality", "state", "city", "township", "address",
                    "contact_person", "contact_number", "type", "avatar");
            Map<String, Object> user = LocalBackend.map("id", p.get("user_id") != null ? p.get("user_id") : p.get("id"), "name", p.get("name"),
                    "title", p.get("title"), "marital_status", p.get("marital_status"), "avatar", p.get("avatar"), "username", id,
                    "email", p.get("email"), "mobile_country_code", p.get("mobile_country_code"), "mobile_number", p.get("mobile_number"),
                    "status", "VERIFIED", "patient", patient);
            return LocalBackend.map("data", LocalBackend.map("access_token", token, "user", user), "message", "Logged in successfully.");
        });
        b.route("POST", "api/otp/verify-register", false, r -> {
            String id = r.str("phone_or_email");
            checkFresh(sentAt, "register:" + id);
            String registerCode = b.verifyOtp(id, "register", r.str("code"));
            return LocalBackend.map("data", LocalBackend.map("verified", true, "register_code", registerCode), "message", "Verified.");
        });
    }

    private static void checkFresh(Map<String, Long> sentAt, String key) {
        synchronized (sentAt) {
            Long at = sentAt.get(key);
            if (at != null && System.currentTimeMillis() - at > CODE_LIFETIME_MILLIS) throw new LocalBackend.ApiError(422, "The code is invalid or expired.");
        }
    }

    private static Map<String, Object> find(LocalBackend b, String id) {
        return b.table("patients").stream().filter(p -> id.equals(p.get("mobile_number")) || id.equals(p.get("email"))).findFirst().orElse(null);
    }
}
