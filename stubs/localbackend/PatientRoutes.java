// Stand-in for the app's backend API (not served here): patient registration and look-up routes of PatientApi.
package localbackend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

/**
 * POST api/patients/register takes the register code that a verified "register" OTP gave for the
 * mobile number (or, for a sign-up verified by e-mail, for the e-mail sent), adds the patient with an HRN of
 * its own and returns a token. POST api/patients/checkuser looks a patient up by mobile number and checks the
 * date of birth and identity number given. Dates of birth come as the sign-up form's date picker writes them
 * (d-M-yyyy) and are kept as yyyy-MM-dd.
 */
final class PatientRoutes {

    private PatientRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("POST", "api/patients/register", false, r -> {
            String mobile = r.str("mobile_number");
            if (byMobile(b, mobile) != null) throw new LocalBackend.ApiError(422, "The mobile number has already been taken.");
            String email = r.opt("email");
            b.useRegisterCode(email == null || email.isEmpty() ? mobile : email, r.opt("register_code"));
            long id = b.nextId();
            Map<String, Object> p = LocalBackend.map("id", id, "user_id", id + 100_000);
            for (String key : new String[]{"name", "email", "mobile_country_code", "date_of_birth", "identity_type", "identity_number", "title",
                    "gender", "country", "nationality", "state", "city", "township", "address", "contact_person", "contact_number"}) {
                p.put(key, r.opt(key));
            }
            p.put("mobile_number", mobile);
            p.put("date_of_birth", isoDate(r.opt("date_of_birth")));
            p.put("name_mm", r.opt("name"));
            p.put("hospital_registration_number", "H" + id);
            p.put("created_at", java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss")));
            p.put("type", "PUBLIC");
            // A sign-up with a patient's referral code makes the new patient one of that patient's referees.
            String referral = r.opt("referral_code");
            b.table("patients").stream().filter(x -> referral != null && referral.equals(GeneralRoutes.code(x))).findFirst()
                    .ifPresent(x -> p.put("referred_by", x.get("id")));
            b.table("patients").add(p);
            return LocalBackend.map("data", LocalBackend.map("access_token", b.issueToken(id)), "message", "Registered successfully.");
        });
        b.route("POST", "api/patients/checkuser", false, r -> {
            Map<String, Object> p = byMobile(b, r.str("mobile_number"));
            if (p == null) return LocalBackend.map("data", null, "message", "No patient with this mobile number.");
            if (!isoDate(r.str("dob")).equals(p.get("date_of_birth")) || !r.str("identity_number").equals(p.get("identity_number"))) {
                throw new LocalBackend.ApiError(422, "The date of birth or identity number does not match.");
            }
            String[] names = ((String) p.get("name")).split(" ", 2);
            Map<String, Object> user = LocalBackend.map("RegistrationId", String.valueOf(p.get("id")), "RegistrationNo", p.get("hospital_registration_number"),
                    "Title", p.get("title"), "FirstName", names[0], "LastName", names.length > 1 ? names[1] : "", "GenderName", p.get("gender"),
                    "DOB", p.get("date_of_birth"), "Email", p.get("email"), "MobileNo", p.get("mobile_number"), "Address", p.get("address"),
                    "IdentityNumber", p.get("identity_number"), "Status", 1L, "registered", true);
            return LocalBackend.map("data", user, "message", "Patient found.");
        });
    }

    /** A date of birth as the date picker writes it (d-M-yyyy) in the yyyy-MM-dd form kept here; any other text as it came. */
    static String isoDate(String date) {
        if (date == null) return null;
        try {
            return LocalDate.parse(date, DateTimeFormatter.ofPattern("d-M-uuuu")).toString();
        } catch (DateTimeParseException e) {
            return date;
        }
    }

    static Map<String, Object> byMobile(LocalBackend b, String mobile) {
        return b.table("patients").stream().filter(p -> mobile.equals(p.get("mobile_number"))).findFirst().orElse(null);
    }
}
