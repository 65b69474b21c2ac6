// Stand-in for the app's backend API (not served here): the "general" routes of NotificationService.
package localbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * App version by platform (seeded minimum), splash ads, Pushy tokens, the Firebase credential,
 * mobile settings, ambulances, health news, the location pick-lists filtered by type and parent id,
 * nationalities, titles, NRC codes, referral codes and referees, notifications, chat images and the
 * family chat trial.
 */
final class GeneralRoutes {

    private GeneralRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("GET", "api/general/app-version", false, r -> {
            Map<String, Object> v = version(b, r.str("platform"));
            return ok(LocalBackend.pick(v, "id", "platform", "version_code", "version_name", "is_force_update", "created_at"));
        });
        b.route("POST", "_local/app-version", false, r -> {
            Map<String, Object> v = version(b, r.str("platform"));
            v.put("version_code", r.num("version_code"));
            v.put("version_name", r.str("version_name"));
            v.put("is_force_update", r.num("is_force_update"));
            return ok(v);
        });
        b.route("GET", "api/general/advertisements", false, r -> {
            String space = r.opt("space");
            String status = r.opt("status");
            var ads = b.table("ads").stream()
                    .filter(ad -> space == null || space.equalsIgnoreCase((String) ad.get("space")))
                    .filter(ad -> status == null || status.equalsIgnoreCase((String) ad.get("status")))
                    .sorted((x, y) -> Long.compare(LocalBackend.num(x.get("priority")), LocalBackend.num(y.get("priority"))))
                    .map(ad -> LocalBackend.pick(ad, "id", "title", "space", "type", "type_module_id", "priority", "status", "photo"))
                    .collect(Collectors.toList());
            return ok(LocalBackend.page(ads, r));
        });
        b.route("POST", "api/notifications/pushy-token", true, r -> {
            b.table("pushy_tokens").removeIf(t -> r.str("device_token").equals(t.get("device_token")));
            b.table("pushy_tokens").add(LocalBackend.map("patient_id", r.patientId, "user_id", user(b, r.patientId), "app_name", r.opt("app_name"),
                    "device_token", r.str("device_token")));
            return LocalBackend.map("message", "Token saved.", "status", 200L);
        });
        b.route("GET", "_local/pushy-tokens", false, r -> ok(b.table("pushy_tokens")));
        b.route("POST", "api/notifications/pushy-token/delete", true, r -> {
            long userId = r.num("user_id");
            if (userId != user(b, r.patientId)) throw new LocalBackend.ApiError(403, "This action is unauthorized.");
            b.table("pushy_tokens").removeIf(t -> LocalBackend.num(t.get("user_id")) == userId);
            return LocalBackend.map("message", "Token deleted.", "status", 200L);
        });
        b.route("GET", "api/general/firebase-credential", true, r -> ok("local-firebase-token-" + r.patientId));
        b.route("GET", "api/general/mobile-settings", true, r -> ok(LocalBackend.map("data", LocalBackend.page(b.table("mobile_settings"), r).get("data"))));
        b.route("GET", "api/general/ambulances", true, r -> ok(b.table("ambulances")));
        b.route("GET", "api/general/health-news", true, r -> ok(LocalBackend.map("url", b.baseUrl + "news")));
        b.route("GET", "news", false, r -> new LocalBackend.Raw("text/html; charset=utf-8",
                "<html><body><h1>Health news</h1></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        b.route("GET", "api/general/locations", false, r -> {
            String type = r.str("type");
            String parent = r.opt("parent_id");
            if (!type.equals("country") && parent == null) throw new LocalBackend.ApiError(422, "The parent_id field is required.");
            // The app names the parent it picked one level up (the sign-up and profile pickers send its name); an id is taken too.
            String above = Map.of("state", "country", "city", "state", "township", "city").get(type);
            Set<String> parents = b.table("locations").stream().filter(l -> l.get("type").equals(above)
                    && (String.valueOf(l.get("id")).equals(parent) || String.valueOf(l.get("name")).equalsIgnoreCase(parent)))
                    .map(l -> String.valueOf(l.get("id"))).collect(Collectors.toSet());
            return ok(b.table("locations").stream()
                    .filter(l -> type.equals(l.get("type")) && (parent == null || parents.contains(String.valueOf(l.get("parent_id")))))
                    .collect(Collectors.toList()));
        });
        b.route("GET", "api/general/nationalities", false, r -> ok(names(b, "nationalities")));
        b.route("GET", "api/general/patient-titles", false, r -> ok(names(b, "patient_titles")));
        b.route("GET", "api/general/nrc", false, r -> ok(b.table("nrc_codes").stream()
                .filter(n -> r.str("id").equals(String.valueOf(n.get("parent_id")))).collect(Collectors.toList())));
        b.route("GET", "api/referral/check", false, r -> {
            for (Map<String, Object> p : b.table("patients")) {
                if (r.str("code").equalsIgnoreCase(code(p))) {
                    return LocalBackend.map("data", "valid", "message", "The referral code is valid.", "success", true);
                }
            }
            throw new LocalBackend.ApiError(404, "The referral code is invalid.");
        });
        b.route("GET", "api/referral/my-code", true, r -> {
            Map<String, Object> p = b.find("patients", r.patientId);
            boolean showed = Boolean.TRUE.equals(p.get("referral_code_showed"));
            p.put("referral_code_showed", true);
            return ok(LocalBackend.map("code", code(p), "isShowed", showed));
        });
        b.route("GET", "api/referral/referees", true, r -> {
            long referrer = r.own("patient_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : b.table("patients")) {
                if (p.get("referred_by") == null || LocalBackend.num(p.get("referred_by")) != referrer) continue;
                list.add(LocalBackend.map("id", p.get("id"), "created_at", p.getOrDefault("created_at", "2025-01-01T09:00:00"), "referee_id", p.get("id"),
                        "referral_id", referrer, "referee", LocalBackend.map("avatar", String.valueOf(p.get("avatar")),
                                "user", LocalBackend.map("avatar", String.valueOf(p.get("avatar")), "id", p.get("user_id"), "name", p.get("name"), "role", "patient"))));
            }
            return ok(LocalBackend.page(list, r));
        });
        b.route("GET", "api/notifications", true, r -> {
            long patientId = r.own("patient_id");
            String type = r.opt("type");
            List<String> excluded = r.opt("exclude_type") == null || r.opt("exclude_type").isEmpty() ? List.of() : List.of(r.str("exclude_type").split(","));
            var list = b.table("notifications").stream()
                    .filter(n -> LocalBackend.num(n.get("patient_id")) == patientId)
                    .filter(n -> type == null || type.isEmpty() || type.equals(n.get("type")))
                    .filter(n -> !excluded.contains(n.get("type")))
                    .sorted((x, y) -> String.valueOf(y.get("created_at")).compareTo(String.valueOf(x.get("created_at"))))
                    .collect(Collectors.toList());
            return ok(LocalBackend.map("notiCount", (long) list.stream().filter(n -> n.get("read_at") == null).count(),
                    "notiList", LocalBackend.page(list, r)));
        });
        b.route("GET", "api/chat/image", true, r -> {
            Map<String, Object> file = b.find("chat_files", r.str("id"));
            return ok(b.baseUrl + "files/" + file.get("id"));
        });
        b.route("GET", "api/family-chat/trial", true, r -> {
            Map<String, Object> trial = trial(b, LocalBackend.num(b.find("patients", r.str("package_id")).get("id")));
            // A trial has expired once its last day has passed.
            return ok(List.of(trial != null ? LocalBackend.map("expire_in", trial.get("expire_in"), "expired",
                    java.time.LocalDate.parse((String) trial.get("expire_in")).isBefore(java.time.LocalDate.now()) ? 1L : 0L,
                    "chat_package_activated", trial.get("chat_package_activated"))
                    : LocalBackend.map("expire_in", "", "expired", 0L, "chat_package_activated", 0L)));
        });
        b.route("POST", "api/family-chat/trial/activate", true, r -> {
            long patientId = LocalBackend.num(b.find("patients", r.str("patient_id")).get("id"));
            if (trial(b, patientId) != null) throw new LocalBackend.ApiError(422, "The family chat trial was already used.");
            b.table("family_chat_trials").add(LocalBackend.map("patient_id", patientId,
                    "expire_in", java.time.LocalDate.now().plusDays(7).toString(), "chat_package_activated", 1L));
            return LocalBackend.map("data", true, "message", "The family chat trial is active.");
        });
    }

    static Map<String, Object> ok(Object data) {
        return LocalBackend.map("data", data, "message", "Success", "success", true);
    }

    private static Map<String, Object> version(LocalBackend b, String platform) {
        return b.table("app_versions").stream().filter(v -> platform.equalsIgnoreCase((String) v.get("platform"))).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(404, "No version for platform " + platform));
    }

    private static List<Object> names(LocalBackend b, String table) {
        return b.table(table).stream().map(n -> n.get("name")).collect(Collectors.toList());
    }

    /** A patient's own referral code: the seeded one, else REF and the patient id. */
    static String code(Map<String, Object> p) {
        return p.get("referral_code") != null ? (String) p.get("referral_code") : "REF" + p.get("id");
    }

    private static long user(LocalBackend b, long patientId) {
        return LocalBackend.num(b.find("patients", patientId).get("user_id"));
    }

    private static Map<String, Object> trial(LocalBackend b, long patientId) {
        return b.table("family_chat_trials").stream()
                .filter(t -> LocalBackend.num(t.get("patient_id")) == patientId)
                .findFirst().orElse(null);
    }
}
