// Stand-in for the app's backend API (not served here): the user data routes of ApiService.
package localbackend;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The signed-in user's profile and family members, package categories by domain, the packages on
 * sale for a tenant, the contact phones, and logout, which ends the token it was called with.
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("GET", "api/user", true, r -> {
            Map<String, Object> p = b.find("patients", r.patientId);
            Map<String, Object> user = LocalBackend.map("id", p.get("user_id"), "title", p.get("title"), "name", p.get("name"), "username", p.get("email"),
                    "email", p.get("email"), "mobile_country_code", p.get("mobile_country_code"), "mobile_number", p.get("mobile_number"),
                    "status", "VERIFIED", "marital_status", p.getOrDefault("marital_status", "single"), "avatar", p.get("avatar"), "patient", patient(p));
            return GeneralRoutes.ok(LocalBackend.map("user", user));
        });
        b.route("GET", "api/user/family-members", true, r -> GeneralRoutes.ok(b.table("family_members").stream()
                .filter(f -> LocalBackend.num(f.get("parent_id")) == r.patientId)
                .map(f -> {
                    Map<String, Object> member = LocalBackend.pick(f, "id", "parent_id", "patient_id", "name", "relationship", "status", "title",
                            "father_title", "father_name", "family_photo", "birth_certificate", "reject_reason");
                    member.put("id", String.valueOf(f.get("id")));
                    Map<String, Object> p = patient(b.find("patients", f.get("patient_id")));
                    p.put("user", LocalBackend.map("avatar", p.get("avatar"), "name", f.get("name"), "emr_ids", List.of(), "role", "patient"));
                    member.put("patient", p);
                    return member;
                }).collect(Collectors.toList())));
        b.route("GET", "api/categories", true, r -> {
            String domain = r.opt("domain");
            var list = b.table("categories").stream().filter(c -> domain == null || domain.equals(c.get("domain")))
                    .map(c -> LocalBackend.pick(c, "id", "name", "name_mm", "type", "active")).collect(Collectors.toList());
            Map<String, Object> page = LocalBackend.page(list, r);
            page.put("per_page", String.valueOf(page.get("per_page")));
            return GeneralRoutes.ok(page);
        });
        b.route("GET", "api/packages/sale", true, r -> {
            String tenant = r.opt("tenant_name");
            var list = b.table("packages").stream()
                    .filter(p -> LocalBackend.num(p.get("status")) == 1 && (tenant == null || tenant.equalsIgnoreCase((String) p.get("type"))))
                    .map(p -> {
                        Map<String, Object> sale = LocalBackend.pick(p, "id", "category", "code", "digit_count", "duration", "duration_type", "gender",
                                "image", "level", "name", "name_mm", "prefix", "price", "purchase_image", "type", "is_new", "description", "subtitle", "t_and_c");
                        @SuppressWarnings("unchecked")
                        Map<String, Object> category = (Map<String, Object>) p.get("category");
                        sale.put("category_id", category.get("id"));
                        sale.put("category_name", category.get("name"));
                        sale.put("facilities", PackageRoutes.listShape(b, p).get("facilities"));
                        return sale;
                    }).collect(Collectors.toList());
            return GeneralRoutes.ok(LocalBackend.page(list, r));
        });
        b.route("GET", "api/general/contact-phones", false, r -> GeneralRoutes.ok(b.table("contact_phones").get(0)));
        b.route("POST", "api/auth/logout", true, r -> {
            b.revokeToken(r.token);
            return LocalBackend.map("message", "Logged out.", "status", 200L);
        });
    }

    /** The patient fields of a patients row, as the profile screens read them. */
    static Map<String, Object> patient(Map<String, Object> p) {
        return LocalBackend.pick(p, "id", "user_id", "date_of_birth", "identity_type", "identity_number", "title", "hospital_registration_number",
                "gender", "country", "nationality", "state", "city", "township", "address", "contact_person", "contact_number", "type", "avatar",
                "corporate_name", "father_name");
    }
}
