// Stand-in for the app's backend API (not served here): the package, purchase and gift routes of PackageApi.
package localbackend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A purchase (package sale) starts pending; once its payment is paid and confirmed (PaymentRoutes)
 * it belongs to the payment's patient, a gift when someone else paid, and shows in my-package. It
 * runs for the package's duration from activation.
 */
final class PackageRoutes {

    private PackageRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(LocalBackend b) {
        b.route("GET", "api/packages/{package_id}/show", true, r -> {
            Long saleId = r.optNum("purchase_package_id");
            // Package 0 with a purchase (a notification that names only the purchase) is the purchase's own package.
            Map<String, Object> p = b.find("packages", saleId != null && r.num("package_id") == 0 ? b.find("package_sales", saleId).get("package_id") : r.str("package_id"));
            Map<String, Object> data = detailShape(b, p);
            if (saleId == null) return LocalBackend.map("data", data, "message", "Success");
            // For a purchase the detail carries its state and the one facility it was bought for.
            Map<String, Object> sale = b.find("package_sales", saleId);
            if (!ProfileRoutes.reaches(b, r, LocalBackend.num(sale.get("patient_id"))) || !sale.get("package_id").equals(p.get("id"))) {
                throw new LocalBackend.ApiError(404, "Unknown package_sales id " + saleId);
            }
            data.putAll(saleFields(sale));
            for (Map<String, Object> s : (List<Map<String, Object>>) data.get("services")) s.put("remaining_frequency", remaining(b, sale, s));
            data.put("has_activated", LocalBackend.num(sale.get("has_activated")) == 1);
            data.put("facilities", b.find("facilities", sale.get("facility_id")));
            data.put("payment", sale.get("payment"));
            return LocalBackend.map("data", data, "message", "Success");
        });
        b.route("GET", "api/packages/my-package", true, r -> {
            long patientId = r.own("patient_id");
            String search = r.opt("search") == null ? "" : r.opt("search").toLowerCase();
            String from = r.opt("from");
            String to = r.opt("to");
            boolean expiredOnly = r.opt("expire") != null && !r.opt("expire").isEmpty() && !r.opt("expire").equals("0");
            // The expired tab sends the day to compare with (yyyy-MM-dd); any other flag value means today.
            String day = expiredOnly && r.opt("expire").matches("\\d{4}-\\d{2}-\\d{2}") ? r.opt("expire") : LocalBackend.today();
            List<Map<String, Object>> list = b.table("package_sales").stream()
                    .filter(s -> "paid".equals(s.get("status")) && LocalBackend.num(s.get("patient_id")) == patientId)
                    .filter(s -> r.optNum("package_type") == null || LocalBackend.num(s.get("is_corporate_sale")) == r.optNum("package_type"))
                    .filter(s -> ((String) b.find("packages", s.get("package_id")).get("name")).toLowerCase().contains(search))
                    .filter(s -> from == null || from.isEmpty() || from.compareTo((String) s.get("sale_date")) <= 0)
                    .filter(s -> to == null || to.isEmpty() || to.compareTo((String) s.get("sale_date")) >= 0)
                    .filter(s -> !expiredOnly || s.get("expire_date") != null && day.compareTo((String) s.get("expire_date")) > 0)
                    .map(s -> {
                        Map<String, Object> item = listShape(b, b.find("packages", s.get("package_id")));
                        item.putAll(saleFields(s));
                        item.put("id", s.get("id"));
                        item.put("has_activated", s.get("has_activated"));
                        item.put("expired_date", s.get("expire_date"));
                        item.put("package", listShape(b, b.find("packages", s.get("package_id"))));
                        item.put("is_gifted", s.get("sender_id") != null && !s.get("sender_id").equals(s.get("patient_id")));
                        return item;
                    })
                    .collect(Collectors.toList());
            return LocalBackend.map("data", LocalBackend.page(list, r), "message", "Success");
        });
        b.route("POST", "api/package-sale", true, r -> {
            // A gift names its receiver: the purchase stays the payer's until its payment hands it on.
            long patientId = r.patientId;
            long receiverId = LocalBackend.num(b.find("patients", r.str("patient_id")).get("id"));
            Map<String, Object> p = b.find("packages", r.str("package_id"));
            long facilityId = r.num("facility_id");
            if (!((List<?>) p.get("facility_ids")).contains(facilityId)) throw new LocalBackend.ApiError(422, "The package is not sold at this facility.");
            boolean owned = b.table("package_sales").stream().anyMatch(s -> "paid".equals(s.get("status")) && s.get("package_id").equals(p.get("id"))
                    && LocalBackend.num(s.get("patient_id")) == receiverId && (s.get("expire_date") == null || LocalBackend.today().compareTo((String) s.get("expire_date")) <= 0));
            // 400, whose message the app shows and matches to offer buying again.
            if (owned && r.num("buy_again") != 1) throw new LocalBackend.ApiError(400, "You've already purchase this package. Do you want to buy this package again?");
            Map<String, Object> patient = b.find("patients", receiverId);
            Map<String, Object> sale = LocalBackend.map("id", b.nextId(), "patient_id", patientId, "package_id", p.get("id"), "facility_id", facilityId,
                    "status", "pending", "sale_date", LocalBackend.today(), "created_at", LocalBackend.now(), "has_activated", 0L, "is_corporate_sale", 0L);
            // The receiver, for a payment that names none (a coupon's settlement names the payer).
            sale.put("receiver_id", receiverId);
            b.table("package_sales").add(sale);
            Map<String, Object> data = LocalBackend.pick(sale, "id", "status", "sale_date", "created_at", "is_corporate_sale");
            data.putAll(LocalBackend.map("package_id", String.valueOf(p.get("id")), "package_name", p.get("name"), "patient_id", String.valueOf(patientId),
                    "patient_name", patient.get("name"), "patient_type", patient.get("type"), "id_number", patient.get("identity_number"),
                    "gender", p.get("gender"), "level", p.get("level"), "price", String.valueOf(p.get("price")), "amount", ((Number) p.get("price")).doubleValue()));
            return LocalBackend.map("data", data, "message", "Purchase created.");
        });
        b.route("POST", "api/package-sale/activate", true, r -> {
            long patientId = r.own("patient_id");
            Map<String, Object> sale = b.find("package_sales", r.str("package_sale_id"));
            if (LocalBackend.num(sale.get("patient_id")) != patientId || !"paid".equals(sale.get("status"))) {
                throw new LocalBackend.ApiError(404, "Unknown package_sales id " + sale.get("id"));
            }
            if (LocalBackend.num(sale.get("has_activated")) == 1) throw new LocalBackend.ApiError(422, "The package is already active.");
            Map<String, Object> p = b.find("packages", sale.get("package_id"));
            ChronoUnit unit = switch ((String) p.get("duration_type")) {
                case "day" -> ChronoUnit.DAYS;
                case "year" -> ChronoUnit.YEARS;
                default -> ChronoUnit.MONTHS;
            };
            sale.put("has_activated", 1L);
            sale.put("expire_date", LocalDate.now().plus(LocalBackend.num(p.get("duration")), unit).toString());
            return LocalBackend.map("data", true, "message", "Package activated.");
        });
        b.route("GET", "api/package_gift/find-receiver", true, r -> {
            Map<String, Object> p = PatientRoutes.byMobile(b, r.str("phone_number"));
            if (p == null) throw new LocalBackend.ApiError(404, "This phone number has not registered with the HEAL app. Please check phone number again.");
            return LocalBackend.map("data", receiver(p), "message", "Success", "success", true);
        });
        b.route("GET", "api/package_gift/get-recently-receiver", true, r -> {
            long sender = r.own("sender_id");
            Map<Object, Map<String, Object>> seen = new LinkedHashMap<>();
            for (Map<String, Object> g : gifts(b, sender)) seen.putIfAbsent(g.get("receiver_id"), receiver(b.find("patients", g.get("receiver_id"))));
            return LocalBackend.map("data", new ArrayList<>(seen.values()), "message", "Success", "success", true);
        });
        b.route("GET", "api/package_gift/transaction-history", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : gifts(b, r.own("sender_id"))) {
                Map<String, Object> p = b.find("packages", g.get("package_id"));
                Map<String, Object> to = b.find("patients", g.get("receiver_id"));
                Map<String, Object> pkg = LocalBackend.pick(p, "id", "image", "name", "name_mm", "purchase_image");
                pkg.put("discount_percentage", "0");
                pkg.put("amount", p.get("price"));
                Map<String, Object> receiver = LocalBackend.map("id", to.get("id"), "user_id", to.get("user_id"), "avatar", to.get("avatar") == null ? "" : to.get("avatar"),
                        "user", LocalBackend.map("id", to.get("user_id"), "title", to.get("title"), "name", to.get("name"), "name_mm", to.get("name_mm"),
                                "mobile_number", to.get("mobile_number"), "mobile_country_code", to.get("mobile_country_code")));
                list.add(LocalBackend.map("id", g.get("id"), "amount", g.get("amount"), "created_at", g.get("created_at"), "receiver_id", to.get("id"),
                        "package", pkg, "receiver", receiver));
            }
            return LocalBackend.map("data", list, "message", "Success");
        });
    }

    /** Marks a purchase paid for patientId (its receiver) and records a gift when sender paid for someone else. */
    static void paid(LocalBackend b, Map<String, Object> sale, long patientId, long sender, Map<String, Object> payment) {
        Map<String, Object> p = b.find("packages", sale.get("package_id"));
        sale.put("status", "paid");
        sale.put("patient_id", patientId);
        sale.put("sender_id", sender);
        sale.put("payment", payment);
        sale.put("package_code", p.get("prefix") + String.format("%0" + LocalBackend.num(p.get("digit_count")) + "d", LocalBackend.num(sale.get("id"))));
        if (sender != patientId) {
            b.table("gifts").add(LocalBackend.map("id", b.nextId(), "sender_id", sender, "receiver_id", patientId, "package_id", p.get("id"),
                    "sale_id", sale.get("id"), "amount", payment.get("amount"), "created_at", giftStamp()));
        }
    }

    /** A gift's time as the gift history reads it (and the seeded gifts carry it): ISO, UTC, with microseconds. */
    static String giftStamp() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").format(LocalDateTime.now(ZoneOffset.UTC).withNano(0));
    }

    /** The uses left of package service s on a purchase: its frequency less the bookings the purchase paid with it (a cancelled one gives its use back). */
    static long remaining(LocalBackend b, Map<String, Object> sale, Map<String, Object> s) {
        long used = b.table("appointments").stream().filter(a -> String.valueOf(sale.get("id")).equals(String.valueOf(a.get("package_sale_id")))
                && String.valueOf(s.get("package_service_id")).equals(String.valueOf(a.get("package_service_id"))) && !"CANCELLED".equals(a.get("status"))).count();
        return Math.max(0, LocalBackend.num(s.get("frequency")) - used);
    }

    /** The package service with this id, or a 404. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> service(LocalBackend b, long packageServiceId) {
        return b.table("packages").stream().flatMap(p -> ((List<Map<String, Object>>) p.get("services")).stream())
                .filter(s -> LocalBackend.num(s.get("package_service_id")) == packageServiceId).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(404, "Unknown package service id " + packageServiceId));
    }

    private static List<Map<String, Object>> gifts(LocalBackend b, long sender) {
        List<Map<String, Object>> list = b.table("gifts").stream().filter(g -> LocalBackend.num(g.get("sender_id")) == sender).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private static Map<String, Object> receiver(Map<String, Object> p) {
        Map<String, Object> user = LocalBackend.pick(p, "avatar", "mobile_country_code", "mobile_number", "name", "name_mm", "title");
        user.put("id", p.get("user_id"));
        return LocalBackend.map("id", p.get("id"), "user_id", p.get("user_id"), "avatar", p.get("avatar"),
                "hospital_registration_number", p.get("hospital_registration_number"), "user", user);
    }

    private static Map<String, Object> saleFields(Map<String, Object> sale) {
        Map<String, Object> m = LocalBackend.map("package_purchase_date", sale.get("sale_date"), "expire_date", sale.get("expire_date"),
                "package_code", sale.get("package_code"));
        if (sale.get("expire_date") != null) {
            m.put("package_expire_in", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse((String) sale.get("expire_date")))));
        }
        return m;
    }

    /** A package as lists show it: its fields, category name and facilities. */
    static Map<String, Object> listShape(LocalBackend b, Map<String, Object> p) {
        Map<String, Object> m = LocalBackend.pick(p, "id", "category", "code", "prefix", "digit_count", "name", "name_mm", "subtitle", "description",
                "price", "duration", "duration_type", "type", "level", "gender", "status", "is_new", "image", "purchase_image", "t_and_c");
        Map<?, ?> category = (Map<?, ?>) p.get("category");
        m.put("category_id", category.get("id"));
        m.put("category_name", category.get("name"));
        m.put("amount", p.get("price"));
        m.put("facilities", ((List<?>) p.get("facility_ids")).stream().map(id -> b.find("facilities", id)).collect(Collectors.toList()));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> detailShape(LocalBackend b, Map<String, Object> p) {
        Map<String, Object> m = listShape(b, p);
        m.put("has_activated", false);
        m.put("services", ((List<Map<String, Object>>) p.get("services")).stream().map(s -> {
            Map<String, Object> copy = new LinkedHashMap<>(s);
            copy.put("package_id", p.get("id"));
            copy.put("remaining_frequency", s.get("frequency"));
            return copy;
        }).collect(Collectors.toList()));
        return m;
    }
}
