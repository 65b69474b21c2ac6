// Stand-in for the app's backend API (not served here): the pharmacy routes of PharmacyApi.
package localbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Prescriptions made at appointments, the cities and townships the pharmacy delivers to, and the
 * caller's orders (delivery to an address in a township, or pickup at a facility). An order's status is
 * one the app's order cards compare (ORDERED, PENDING, CONFIRMED; others show as cancelled) and starts
 * "PENDING"; delivered orders (marked "delivered") are history, the others are current.
 */
final class PharmacyRoutes {

    private PharmacyRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("GET", "api/pharmacy/medicine-list", true, r -> {
            Map<String, Object> p = b.table("prescriptions").stream()
                    .filter(x -> r.str("appointment_id").equals(String.valueOf(x.get("appointment_id"))) && LocalBackend.num(x.get("patient_id")) == r.patientId)
                    .findFirst().orElseThrow(() -> new LocalBackend.ApiError(404, "No prescription for appointment " + r.str("appointment_id")));
            Map<String, Object> data = LocalBackend.pick(p, "appointment_date", "appointment_id", "created_at", "doctor_name", "hrn", "id", "medicine_list",
                    "patient_name", "patient_ph");
            data.put("status", orders(b, r.patientId).stream().anyMatch(o -> o.get("pharmacy_id").equals(p.get("id"))) ? "ordered" : "prescribed");
            return LocalBackend.map("data", data, "message", "Success");
        });
        b.route("GET", "api/pharmacy/city", true, r -> LocalBackend.map("data", LocalBackend.page(b.table("delivery_cities"), r), "message", "Success"));
        b.route("GET", "api/pharmacy/township", true, r -> {
            // The delivery screen asks by the city's name (the name it shows), other callers by its id.
            String city = r.str("city_id");
            List<Map<String, Object>> list = b.table("delivery_townships").stream()
                    .filter(t -> city.equals(t.get("city")) || city.matches("\\d+") && LocalBackend.num(t.get("city_id")) == Long.parseLong(city))
                    .map(t -> LocalBackend.pick(t, "active", "city", "created_at", "id", "price", "township")).collect(Collectors.toList());
            return LocalBackend.map("data", LocalBackend.page(list, r), "message", "Success");
        });
        b.route("POST", "api/pharmacy/order", true, r -> {
            Map<String, Object> p = prescription(b, r);
            Map<String, Object> township = b.find("delivery_townships", r.num("township_id"));
            if (LocalBackend.num(township.get("city_id")) != r.num("city_id")) throw new LocalBackend.ApiError(422, "The township is not in the city.");
            if (r.str("address").isBlank()) throw new LocalBackend.ApiError(422, "The address field is required.");
            Map<String, Object> o = create(b, r, p, r.str("order_type"));
            o.put("city_id", r.num("city_id"));
            o.put("township_id", r.num("township_id"));
            o.put("address", r.str("address"));
            return LocalBackend.map("data", order(b, o), "message", "Your order has been placed.");
        });
        b.route("POST", "api/pharmacy/pickup-order", true, r -> {
            Map<String, Object> p = prescription(b, r);
            Map<String, Object> o = create(b, r, p, r.str("order_type"));
            o.put("facility_id", r.num("facility_id"));
            // An order sent by facility id alone is collected at that facility (by id or EMR id).
            String facility = r.str("facility_name");
            o.put("address", !facility.isEmpty() ? facility : b.table("facilities").stream()
                    .filter(f -> r.num("facility_id") == LocalBackend.num(f.get("id")) || r.num("facility_id") == LocalBackend.num(f.get("emr_id")))
                    .map(f -> String.valueOf(f.get("name"))).findFirst().orElse(""));
            return LocalBackend.map("data", order(b, o), "message", "Your order has been placed.");
        });
        b.route("GET", "api/pharmacy/orders", true, r -> {
            boolean current = "ALL".equals(r.opt("status"));
            List<Map<String, Object>> list = orders(b, r.own("patient_id")).stream()
                    .filter(o -> current != Boolean.TRUE.equals(o.get("delivered")))
                    .filter(o -> r.opt("type") == null || r.opt("type").isEmpty() || r.opt("type").equalsIgnoreCase((String) o.get("order_type")))
                    .sorted((x, y) -> String.valueOf(y.get("created_at")).compareTo(String.valueOf(x.get("created_at"))))
                    .map(o -> history(b, o)).collect(Collectors.toList());
            return LocalBackend.map("data", LocalBackend.page(list, r), "message", "Success");
        });
        b.route("GET", "api/pharmacy/{order_id}/detail", true, r -> {
            // The caller's order or a live family member's (ProfileRoutes.reaches), as the list above takes the member's.
            Map<String, Object> o = b.table("pharmacy_orders").stream().filter(x -> ProfileRoutes.reaches(b, r, LocalBackend.num(x.get("patient_id"))))
                    .filter(x -> r.str("order_id").equals(String.valueOf(x.get("order_id")))
                    || r.str("order_id").equals(String.valueOf(x.get("id")))
                    || r.str("order_id").equals(String.valueOf(b.find("prescriptions", x.get("pharmacy_id")).get("appointment_id")))).findFirst()
                    .orElseThrow(() -> new LocalBackend.ApiError(404, "Unknown order " + r.str("order_id")));
            return LocalBackend.map("data", history(b, o), "message", "Success");
        });
    }

    private static List<Map<String, Object>> orders(LocalBackend b, long patientId) {
        return b.table("pharmacy_orders").stream().filter(o -> LocalBackend.num(o.get("patient_id")) == patientId).collect(Collectors.toList());
    }

    /** The caller's prescription pharmacy_id, which may be ordered once. */
    private static Map<String, Object> prescription(LocalBackend b, LocalBackend.Req r) {
        r.own("patient_id");
        Map<String, Object> p = b.find("prescriptions", r.num("pharmacy_id"));
        if (LocalBackend.num(p.get("patient_id")) != r.patientId) throw new LocalBackend.ApiError(403, "This action is unauthorized.");
        if (orders(b, r.patientId).stream().anyMatch(o -> LocalBackend.num(o.get("pharmacy_id")) == LocalBackend.num(p.get("id")))) {
            throw new LocalBackend.ApiError(400, "This prescription has already been ordered.");
        }
        return p;
    }

    private static Map<String, Object> create(LocalBackend b, LocalBackend.Req r, Map<String, Object> p, String type) {
        long id = b.nextId();
        Map<String, Object> o = LocalBackend.map("id", id, "pharmacy_id", p.get("id"), "patient_id", r.patientId, "order_id", "PH-" + id,
                "order_type", type, "status", "PENDING", "created_at", LocalBackend.now());
        b.table("pharmacy_orders").add(o);
        return o;
    }

    private static double total(Map<String, Object> p) {
        double sum = 0;
        for (Object m : (List<?>) p.get("medicine_list")) sum += Double.parseDouble(String.valueOf(((Map<?, ?>) m).get("NetAmount")));
        return sum;
    }

    /** The order as OrderDataSource: with its township and the total, delivery fee included. */
    private static Map<String, Object> order(LocalBackend b, Map<String, Object> o) {
        Map<String, Object> p = b.find("prescriptions", o.get("pharmacy_id"));
        Map<String, Object> township = o.get("township_id") == null ? null : b.find("delivery_townships", o.get("township_id"));
        double fee = township == null ? 0 : Double.parseDouble(String.valueOf(township.get("price")));
        Map<String, Object> out = LocalBackend.pick(o, "address", "city_id", "created_at", "id", "order_id", "order_type", "status", "township_id");
        out.put("pharmacy_id", String.valueOf(o.get("pharmacy_id")));
        out.put("prescribed_by", p.get("doctor_name"));
        out.put("total_amount", String.valueOf(total(p) + fee));
        out.put("township", township == null ? null : LocalBackend.pick(township, "active", "city", "created_at", "id", "price", "township"));
        return out;
    }

    /** The order as PharmacyHistoryDataSource: the prescription with the order inside. */
    private static Map<String, Object> history(LocalBackend b, Map<String, Object> o) {
        Map<String, Object> p = b.find("prescriptions", o.get("pharmacy_id"));
        Map<String, Object> out = LocalBackend.pick(p, "appointment_date", "appointment_id", "doctor_id", "doctor_name", "hrn", "patient_id",
                "patient_name", "patient_ph");
        out.put("id", o.get("id"));
        out.put("created_at", o.get("created_at"));
        out.put("status", o.get("status"));
        out.put("delivery_location", o.get("address"));
        out.put("medicine_list", new ArrayList<>((List<?>) p.get("medicine_list")));
        Map<String, Object> order = order(b, o);
        out.put("order", order);
        out.put("total_amount", Double.parseDouble(String.valueOf(order.get("total_amount"))));
        return out;
    }
}
