// Stand-in for the app's backend API (not served here): the coupon routes of CouponApi and the coupon rules payments use.
package localbackend;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A coupon belongs to a batch whose rules say what it discounts (discount_item_type: package,
 * appointment or chat), which items (applicable_ids, empty for any), for which appointment type and
 * speciality (couponcondition), between which dates and how often (redeem_limit overall and
 * redeem_limit_per_user). Applying a coupon checks the rules and quotes the discount; a confirmed
 * payment redeems it.
 */
final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("GET", "api/coupon/my-coupon", true, r -> {
            long patientId = r.own("patient_id");
            String kind = r.opt("type") == null ? null : r.opt("type").toLowerCase();
            Long itemId = "appointment".equals(kind) ? doctorId(b, r.optNum("applicable_id")) : r.optNum("applicable_id");
            List<Map<String, Object>> coupons = b.table("coupons").stream()
                    .filter(c -> c.get("patient_id") == null || LocalBackend.num(c.get("patient_id")) == patientId)
                    .filter(c -> kind == null || broken(b, patientId, c, kind, itemId, lower(r.opt("appointment_type")),
                            r.optNum("speciality_id")) == null)
                    .map(c -> listShape(b, patientId, c))
                    .collect(Collectors.toList());
            return LocalBackend.map("data", pageOrAll(coupons, r), "message", "Success");
        });
        b.route("POST", "api/coupon/apply-coupon", true, r -> {
            long patientId = r.own("patient_id");
            String kind = r.str("discount_type").toLowerCase();
            Long itemId = kind.equals("package") ? r.optNum("package_id") : kind.equals("appointment") ? r.optNum("doctor_id") : r.optNum("subscription_id");
            if (kind.equals("appointment")) itemId = doctorId(b, itemId);
            if (kind.equals("appointment") && itemId == null && "ondemand".equals(lower(r.opt("type")))) {
                // An on-demand booking names no doctor: the doctor on duty takes it, as its booking does.
                itemId = b.table("doctors").stream().filter(d -> Boolean.TRUE.equals(d.get("online_ondemand_available")))
                        .map(d -> LocalBackend.num(d.get("id"))).findFirst().orElse(null);
            }
            if (itemId == null) throw new LocalBackend.ApiError(422, "No item was given for the coupon.");
            long discount = quote(b, patientId, r.str("coupon_code"), kind, itemId, lower(r.opt("type")));
            Map<String, Object> c = byCode(b, r.str("coupon_code"));
            Map<String, Object> data = LocalBackend.pick(c, "id", "coupon_batch_id", "code", "type", "limit_status", "visibility_status", "status", "created_at", "updated_at");
            data.put("is_redeemed", redeemedBy(b, patientId, c) > 0 ? 1L : 0L);
            data.put("coupon_batch", batchShape(b, c, String.valueOf(discount)));
            return LocalBackend.map("message", "Coupon applied.", "data", data);
        });
        b.route("GET", "api/coupon/{coupon_id}/coupon-detail", true, r -> {
            Map<String, Object> c = b.find("coupons", r.str("coupon_id"));
            Map<String, Object> batch = b.find("coupon_batches", c.get("coupon_batch_id"));
            Map<String, Object> data = batchShape(b, c, nominal(batch));
            data.put("applicable_ids", batch.get("applicable_ids"));
            List<?> ids = (List<?>) batch.get("applicable_ids");
            switch (((String) batch.get("discount_item_type")).toLowerCase()) {
                case "package" -> data.put("available_packages", pageOrAll(b.table("packages").stream()
                        .filter(p -> ids.isEmpty() || ids.contains(p.get("id"))).map(p -> PackageRoutes.listShape(b, p)).collect(Collectors.toList()), r));
                case "appointment" -> data.put("available_doctors", pageOrAll(b.table("doctors").stream()
                        .filter(d -> broken(b, -1, c, "appointment", LocalBackend.num(d.get("id")), null, null) == null)
                        .map(d -> DoctorRoutes.searchShape(b, d)).collect(Collectors.toList()), r));
                default -> data.put("available_chat_channels", b.table("chat_channels"));
            }
            return LocalBackend.map("data", data, "message", "Success");
        });
    }

    /** The app asks for per_page "all" to get every item at once; otherwise one page's items. */
    private static Object pageOrAll(List<?> items, LocalBackend.Req r) {
        return "all".equals(r.opt("per_page")) ? items : LocalBackend.page(items, r).get("data");
    }

    /** The app sends kinds and appointment types in capitals (PACKAGE, ONLINE); the seed keeps them in small letters. */
    private static String lower(String text) {
        return text == null || text.isEmpty() ? null : text.toLowerCase();
    }

    /** The doctor's id for the doctor the booking screens name by its detail's user_id (its only id there); another id as it came. */
    private static Long doctorId(LocalBackend b, Long asked) {
        return asked == null ? null : b.table("doctors").stream().filter(d -> d.get("user_id") != null && asked == LocalBackend.num(d.get("user_id")))
                .map(d -> LocalBackend.num(d.get("id"))).findFirst().orElse(asked);
    }

    static Map<String, Object> byCode(LocalBackend b, String code) {
        return b.table("coupons").stream().filter(c -> code.equalsIgnoreCase((String) c.get("code"))).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(404, "The coupon code " + code + " does not exist."));
    }

    /** The discount that code gives on the item (a package, doctor or chat plan id), or a 400 naming the broken rule (the app shows a 400's message). */
    static long quote(LocalBackend b, long patientId, String code, String kind, long itemId, String appointmentType) {
        Map<String, Object> c = byCode(b, code);
        String broken = broken(b, patientId, c, kind, itemId, appointmentType, null);
        if (broken != null) throw new LocalBackend.ApiError(400, broken);
        Map<String, Object> batch = b.find("coupon_batches", c.get("coupon_batch_id"));
        long price = price(b, kind, itemId, appointmentType);
        if (LocalBackend.num(batch.get("no_charge")) == 1) return price;
        long value = LocalBackend.num(batch.get("value_number"));
        return batch.get("benefit_type").equals("percentage") ? price * value / 100 : Math.min(value, price);
    }

    /** Counts a use of code by the patient, once the payment it was quoted for is paid. */
    static void redeem(LocalBackend b, long patientId, String code) {
        Map<String, Object> c = byCode(b, code);
        Map<String, Object> batch = b.find("coupon_batches", c.get("coupon_batch_id"));
        batch.put("redeemed_count", LocalBackend.num(batch.getOrDefault("redeemed_count", 0L)) + 1);
        b.table("coupon_redemptions").add(LocalBackend.map("coupon_id", c.get("id"), "patient_id", patientId, "created_at", LocalBackend.now()));
    }

    /** The item's price; an appointment's is its doctor's fee for the booking's type. */
    private static long price(LocalBackend b, String kind, long itemId, String appointmentType) {
        return switch (kind) {
            case "package" -> LocalBackend.num(b.find("packages", itemId).get("price"));
            case "appointment" -> AppointmentRoutes.fee(b.find("doctors", itemId), appointmentType);
            default -> Math.round(((Number) plan(b, itemId).get("price_amount")).doubleValue());
        };
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> plan(LocalBackend b, long planId) {
        return b.table("chat_channels").stream().flatMap(ch -> ((List<Map<String, Object>>) ch.get("plans")).stream())
                .filter(p -> LocalBackend.num(p.get("id")) == planId).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(404, "Unknown plan id " + planId));
    }

    /** Null when coupon c may be used on the item, else why not. A patientId of -1 skips the owner and usage checks. */
    @SuppressWarnings("unchecked")
    private static String broken(LocalBackend b, long patientId, Map<String, Object> c, String kind, Long itemId, String appointmentType, Long specialityId) {
        Map<String, Object> batch = b.find("coupon_batches", c.get("coupon_batch_id"));
        Map<String, Object> cond = (Map<String, Object>) batch.get("couponcondition");
        String today = LocalBackend.today();
        if (patientId >= 0 && c.get("patient_id") != null && LocalBackend.num(c.get("patient_id")) != patientId) return "This coupon is not yours.";
        if (!"active".equals(batch.get("status")) || today.compareTo((String) batch.get("effective_date")) < 0
                || today.compareTo((String) batch.get("expiration_date")) > 0) return "This coupon has expired.";
        if (!kind.equalsIgnoreCase((String) batch.get("discount_item_type"))) return "This coupon is not for a " + kind + ".";
        List<?> ids = (List<?>) batch.get("applicable_ids");
        if (itemId != null && !ids.isEmpty() && !ids.contains(itemId)) return "This coupon does not apply to this item.";
        if (appointmentType != null && cond.get("appointment_type") != null && !appointmentType.equals(cond.get("appointment_type"))) {
            return "This coupon is only for " + cond.get("appointment_type") + " appointments.";
        }
        Object speciality = kind.equals("appointment") && itemId != null ? b.find("doctors", itemId).get("speciality_id") : specialityId;
        if (cond.get("speciality_id") != null && speciality != null && LocalBackend.num(speciality) != LocalBackend.num(cond.get("speciality_id"))) {
            return "This coupon is not for this speciality.";
        }
        if (patientId < 0) return null;
        if (LocalBackend.num(batch.getOrDefault("redeemed_count", 0L)) >= LocalBackend.num(batch.get("redeem_limit"))) return "This coupon has been used up.";
        if (redeemedBy(b, patientId, c) >= LocalBackend.num(batch.get("redeem_limit_per_user"))) return "You have already used this coupon.";
        return null;
    }

    private static long redeemedBy(LocalBackend b, long patientId, Map<String, Object> c) {
        return b.table("coupon_redemptions").stream()
                .filter(x -> x.get("coupon_id").equals(c.get("id")) && LocalBackend.num(x.get("patient_id")) == patientId).count();
    }

    private static String nominal(Map<String, Object> batch) {
        return batch.get("benefit_type").equals("amount") ? (String) batch.get("value_number") : "0";
    }

    private static Map<String, Object> listShape(LocalBackend b, long patientId, Map<String, Object> c) {
        Map<String, Object> data = LocalBackend.pick(c, "id", "coupon_batch_id", "code", "type", "limit_status", "visibility_status", "status", "created_at", "updated_at");
        Map<String, Object> batch = b.find("coupon_batches", c.get("coupon_batch_id"));
        data.put("is_redeemed", redeemedBy(b, patientId, c) >= LocalBackend.num(batch.get("redeem_limit_per_user")) ? 1L : 0L);
        Map<String, Object> shape = batchShape(b, c, nominal(batch));
        shape.put("applicable_ids", batch.get("applicable_ids"));
        data.put("coupon_batch", shape);
        return data;
    }

    private static Map<String, Object> batchShape(LocalBackend b, Map<String, Object> c, String discount) {
        Map<String, Object> batch = b.find("coupon_batches", c.get("coupon_batch_id"));
        Map<String, Object> shape = LocalBackend.pick(batch, "id", "batch_name_en", "batch_name_mm", "description_en", "description_mm", "effective_date",
                "expiration_date", "redeem_limit", "redeem_limit_per_user", "discount_item_type", "benefit_type", "value_number", "value_unit",
                "coupon_type", "no_charge", "status", "couponcondition");
        shape.put("redeemed_count", batch.getOrDefault("redeemed_count", 0L));
        shape.put("expire_on", batch.get("expiration_date"));
        shape.put("discount_amount", discount);
        shape.put("coupon_code", c.get("code"));
        return shape;
    }
}
