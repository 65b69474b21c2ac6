// Stand-in for the app's backend API (not served here): the routes of PatientProfileApi.
package localbackend;

import java.util.Map;
import java.util.function.Predicate;

/**
 * The signed-in patient's profile (edit, photo, health-care readings) and their family: an HRN
 * looked up in the patients table, members added, shown, updated and removed in family_members.
 * Photos and birth certificates are kept in profile_files and served back by URL.
 */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    private static final String[][] PATIENT_FIELDS = {{"dob", "date_of_birth"}, {"title", "title"}, {"name", "name"},
            {"gender", "gender"}, {"nationality", "nationality"}, {"identity_type", "identity_type"},
            {"identity_number", "identity_number"}, {"country", "country"}, {"state", "state"}, {"city", "city"},
            {"township", "township"}, {"address", "address"}, {"contact_person", "contact_person"},
            {"contact_number", "contact_number"}, {"father_name", "father_name"}};

    static void register(LocalBackend b) {
        b.route("GET", "api/patients/{patient_id}/health-care", true, r -> {
            long id = r.own("patient_id");
            return GeneralRoutes.ok(b.table("health_care").stream().filter(h -> LocalBackend.num(h.get("patient_id")) == id)
                    .map(h -> LocalBackend.pick(h, "name", "data", "unit", "abnormal")).toList());
        });
        b.route("POST", "api/patients/profile/update", true, r -> {
            Map<String, Object> p = b.find("patients", r.own("patient_id"));
            copy(r, p);
            for (String key : new String[] {"email", "mobile_country_code", "mobile_number", "marital_status", "type"}) {
                if (r.opt(key) != null && !r.opt(key).isEmpty()) p.put(key, r.opt(key));
            }
            Map<String, Object> user = LocalBackend.map("id", p.get("user_id") != null ? p.get("user_id") : p.get("id"), "title", p.get("title"), "name", p.get("name"),
                    "username", p.get("email"), "email", p.get("email"), "mobile_country_code", p.get("mobile_country_code"),
                    "mobile_number", p.get("mobile_number"), "status", "VERIFIED", "marital_status", p.getOrDefault("marital_status", "single"),
                    "avatar", p.get("avatar"), "patient", UserRoutes.patient(p));
            return LocalBackend.map("message", "Profile updated.", "data", user);
        });
        b.route("POST", "api/patients/{patient_id}/photo", true, r -> {
            // The caller, a live member, or a rejected one whose form is sent again ("Upload again"); a removed one is refused.
            long id = r.num("patient_id");
            boolean rejected = inFamily(b, r, id, f -> "REJECTED".equals(f.get("status")));
            Map<String, Object> p = b.find("patients", rejected ? id : r.own("patient_id"));
            if (r.files.isEmpty()) throw new LocalBackend.ApiError(422, "The photo field is required.");
            p.put("avatar", store(b, r.files.get(0)));
            return LocalBackend.map("message", "Photo uploaded.", "data", LocalBackend.map("id", p.get("id"), "avatar", p.get("avatar")));
        });
        b.route("GET", "files/profile/{id}", false, r -> {
            Map<String, Object> f = b.find("profile_files", r.str("id"));
            return new LocalBackend.Raw((String) f.get("type"), (byte[]) f.get("bytes"));
        });
        b.route("GET", "api/patients/check-hrn", true, r -> {
            String hrn = r.str("hrn");
            Map<String, Object> p = b.table("patients").stream().filter(x -> hrn.equals(String.valueOf(x.get("hospital_registration_number"))))
                    .findFirst().orElseThrow(() -> new LocalBackend.ApiError(404, "No patient is registered with HRN " + hrn + "."));
            return LocalBackend.map("message", "Success", "data", LocalBackend.map("address", p.get("address"), "city", p.get("city"),
                    "country", p.get("country"), "dob", p.get("date_of_birth"), "gender", p.get("gender"), "hri", p.get("hospital_registration_id"),
                    "hrn", p.get("hospital_registration_number"), "identity_number", p.get("identity_number"), "identity_type", p.get("identity_type"),
                    "nationality", p.get("nationality"), "state", p.get("state"), "township", p.get("township"), "name", p.get("name"),
                    "id", p.get("id"), "title", p.get("title"), "patient_id", p.get("id")));
        });
        b.route("POST", "api/family-members/add", true, r -> {
            String hrn = r.opt("hrn");
            Map<String, Object> p = hrn == null || hrn.isEmpty() ? null : b.table("patients").stream()
                    .filter(x -> hrn.equals(String.valueOf(x.get("hospital_registration_number")))).findFirst().orElse(null);
            // A member added by an existing patient's HRN is verified at once; a new patient's record awaits review.
            boolean known = p != null;
            if (p == null) {
                long id = b.nextId();
                p = LocalBackend.map("id", id, "user_id", null, "hospital_registration_number", "H" + id, "type", "public", "avatar", null);
                b.table("patients").add(p);
            }
            long patientId = LocalBackend.num(p.get("id"));
            if (reaches(b, r, patientId)) {
                throw new LocalBackend.ApiError(422, "This patient is already in your family.");
            }
            if (!known) copy(r, p);
            Map<String, Object> member = LocalBackend.map("id", b.nextId(), "parent_id", r.patientId, "patient_id", patientId,
                    "name", p.get("name"), "relationship", r.str("relationship"), "status", known ? "VERIFIED" : "CREATED", "title", p.get("title"),
                    "father_title", r.opt("father_title"), "father_name", known ? p.get("father_name") : r.opt("father_name"), "family_photo", "", "birth_certificate", "",
                    "reject_reason", null);
            for (LocalBackend.Part part : r.files) {
                if (part.name().equals("family_photo") || part.name().equals("birth_certificate")) member.put(part.name(), store(b, part));
            }
            b.table("family_members").add(member);
            return mutation(member, "Family member added.");
        });
        b.route("GET", "api/family-members/{family_member_id}/show", true, r -> {
            Map<String, Object> f = own(b, r, b.find("family_members", r.str("family_member_id")));
            Map<String, Object> member = LocalBackend.pick(f, "birth_certificate", "family_photo", "father_name", "father_title", "name",
                    "parent_id", "patient_id", "relationship", "status", "title");
            member.put("id", String.valueOf(f.get("id")));
            Map<String, Object> p = UserRoutes.patient(b.find("patients", f.get("patient_id")));
            p.put("hospital_registration_id", b.find("patients", f.get("patient_id")).get("hospital_registration_id"));
            member.put("patient", p);
            return LocalBackend.map("message", "Success", "data", member);
        });
        b.route("POST", "api/family-members/update", true, r -> {
            Map<String, Object> f = own(b, r, b.find("family_members", r.str("id")));
            copy(r, b.find("patients", f.get("patient_id")));
            if (r.opt("relationship") != null && !r.opt("relationship").isEmpty()) f.put("relationship", r.opt("relationship"));
            if (r.opt("father_name") != null && !r.opt("father_name").isEmpty()) f.put("father_name", r.opt("father_name"));
            return mutation(f, "Family member updated.");
        });
        b.route("POST", "api/family-members/status", true, r -> {
            long patientId = r.num("patient_id");
            Map<String, Object> f = b.table("family_members").stream().filter(x -> LocalBackend.num(x.get("parent_id")) == r.patientId
                    && LocalBackend.num(x.get("patient_id")) == patientId && live(x)).findFirst()
                    .orElseThrow(() -> new LocalBackend.ApiError(404, "Patient " + patientId + " is not in your family."));
            f.put("status", r.str("status"));
            f.put("relationship", r.opt("relationship"));
            return mutation(f, "Family member " + r.str("status").toLowerCase() + ".");
        });
    }

    /** A family member the family still has: awaiting review (CREATED) or accepted (VERIFIED). */
    private static boolean live(Map<String, Object> f) {
        return "CREATED".equals(f.get("status")) || "VERIFIED".equals(f.get("status"));
    }

    /** The id if it is the caller or an active member of the caller's family; anyone else is refused. */
    static long reachable(LocalBackend b, LocalBackend.Req r, long id) {
        if (reaches(b, r, id)) {
            return id;
        }
        throw new LocalBackend.ApiError(403, "This action is unauthorized.");
    }

    /** Whether id is the caller or an active member of the caller's family. */
    static boolean reaches(LocalBackend b, LocalBackend.Req r, long id) {
        return id == r.patientId || inFamily(b, r, id, ProfileRoutes::live);
    }

    /** Whether one of the caller's family rows, in a status that status accepts, is that of patient id. */
    private static boolean inFamily(LocalBackend b, LocalBackend.Req r, long id, Predicate<Map<String, Object>> status) {
        return b.table("family_members").stream().anyMatch(f -> LocalBackend.num(f.get("parent_id")) == r.patientId
                && LocalBackend.num(f.get("patient_id")) == id && status.test(f));
    }

    /** The caller's own family member row; another family's is a 404. */
    private static Map<String, Object> own(LocalBackend b, LocalBackend.Req r, Map<String, Object> f) {
        if (LocalBackend.num(f.get("parent_id")) != r.patientId) throw new LocalBackend.ApiError(404, "Unknown family_members id " + f.get("id"));
        return f;
    }

    /** Copies each non-empty patient field of the request onto the patients row. */
    private static void copy(LocalBackend.Req r, Map<String, Object> p) {
        for (String[] field : PATIENT_FIELDS) {
            String v = r.opt(field[0]);
            if (v != null && !v.isEmpty()) p.put(field[1], v);
        }
    }

    private static String store(LocalBackend b, LocalBackend.Part part) {
        long id = b.nextId();
        b.table("profile_files").add(LocalBackend.map("id", id, "type", part.type(), "bytes", part.bytes()));
        return b.baseUrl + "files/profile/" + id;
    }

    /** The reply to an add, update or status change, with the member's ids as strings. */
    private static Map<String, Object> mutation(Map<String, Object> f, String message) {
        Map<String, Object> data = LocalBackend.pick(f, "title", "name", "father_title", "father_name", "relationship", "status");
        data.put("id", String.valueOf(f.get("id")));
        data.put("patient_id", String.valueOf(f.get("patient_id")));
        data.put("parent_id", String.valueOf(f.get("parent_id")));
        return LocalBackend.map("message", message, "data", data);
    }
}
