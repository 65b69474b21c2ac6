// Stand-in for the app's backend API (not served here): the payment routes of PaymentApi and the billing service's payment page.
package localbackend;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POST api/payment/create opens an unpaid invoice for an appointment, a package purchase or a chat
 * subscription, priced with any coupon, and returns the billing page's URL. The billing stand-in
 * (GET billing/pay/{invoice}) only shows the invoice: only a test's POST
 * _local/payments/{invoice}/paid marks it paid. POST api/payment/success then confirms a paid
 * invoice once, applying its effect and redeeming its coupon; an unpaid one gets 402.
 */
final class PaymentRoutes {

    private PaymentRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("POST", "api/payment/create", true, r -> {
            Map<String, Object> pay = LocalBackend.map("id", b.nextId(), "payment_method", r.str("payment_method"), "status", "unpaid",
                    "coupon_code", r.opt("coupon_code") == null || r.opt("coupon_code").isBlank() ? null : r.opt("coupon_code"), "created_at", LocalBackend.now());
            pay.put("invoice_id", "INV-" + pay.get("id"));
            long price;
            String name;
            if (r.opt("appointment_id") != null) {
                long patientId = r.own("patient_id");
                Map<String, Object> a = b.find("appointments", r.str("appointment_id"));
                if (LocalBackend.num(a.get("patient_id")) != patientId) throw new LocalBackend.ApiError(404, "Unknown appointments id " + a.get("id"));
                if ("paid".equals(a.get("payment_status"))) throw new LocalBackend.ApiError(422, "The appointment is already paid.");
                // The whole fee; what the booking's package service pays of it (AppointmentRoutes' package_share) is its discount, with any coupon's.
                price = LocalBackend.num(a.get("fee"));
                name = "Appointment with " + b.find("doctors", a.get("doctor_id")).get("name");
                pay.putAll(LocalBackend.map("kind", "appointment", "ref_id", a.get("id"), "patient_id", patientId, "payer", patientId,
                        "discount", LocalBackend.num(a.getOrDefault("package_share", 0L))));
                if (pay.get("coupon_code") != null) {
                    pay.put("discount", (Long) pay.get("discount") + CouponRoutes.quote(b, patientId, (String) pay.get("coupon_code"), "appointment", LocalBackend.num(a.get("doctor_id")), (String) a.get("type")));
                }
            } else if (r.opt("purchase_package_id") != null) {
                long sender = r.own("sender_id");
                long receiver = LocalBackend.num(b.find("patients", r.str("patient_id")).get("id"));
                Map<String, Object> sale = b.find("package_sales", r.str("purchase_package_id"));
                if (LocalBackend.num(sale.get("patient_id")) != sender || !"pending".equals(sale.get("status"))) {
                    throw new LocalBackend.ApiError(422, "This purchase cannot be paid.");
                }
                Map<String, Object> p = b.find("packages", sale.get("package_id"));
                price = LocalBackend.num(p.get("price"));
                name = (String) p.get("name");
                pay.putAll(LocalBackend.map("kind", "package", "ref_id", sale.get("id"), "patient_id", receiver, "payer", sender));
                if (pay.get("coupon_code") != null) pay.put("discount", CouponRoutes.quote(b, sender, (String) pay.get("coupon_code"), "package", LocalBackend.num(p.get("id")), null));
            } else {
                long patientId = r.own("patient_id");
                Map<String, Object> plan = CouponRoutes.plan(b, r.num("plan_id"));
                price = Math.round(((Number) plan.get("price_amount")).doubleValue());
                name = "Chat plan " + plan.get("id");
                pay.putAll(LocalBackend.map("kind", "subscription", "ref_id", r.num("subscription_transaction_id"), "patient_id", patientId, "payer", patientId,
                        "plan_id", plan.get("id")));
                if (pay.get("coupon_code") != null) pay.put("discount", CouponRoutes.quote(b, patientId, (String) pay.get("coupon_code"), "chat", r.num("plan_id"), null));
            }
            long discount = pay.get("discount") == null ? 0 : (Long) pay.get("discount");
            pay.putAll(LocalBackend.map("name", name, "original_amount", price, "discount", discount, "amount", price - discount));
            b.table("payments").add(pay);
            return LocalBackend.map("data", LocalBackend.map("payment_url", b.baseUrl + "billing/pay/" + pay.get("invoice_id")), "message", "Payment created.");
        });
        b.route("POST", "api/payment/success", true, r -> {
            String kind = r.opt("appointment_id") != null ? "appointment" : r.opt("purchase_package_id") != null ? "package" : "subscription";
            long ref = r.num(kind.equals("appointment") ? "appointment_id" : kind.equals("package") ? "purchase_package_id" : "subscription_transaction_id");
            Map<String, Object> pay = null;
            for (Map<String, Object> p : b.table("payments")) {
                if (p.get("kind").equals(kind) && LocalBackend.num(p.get("ref_id")) == ref && LocalBackend.num(p.get("payer")) == r.patientId) pay = p;
            }
            // A package bought with a coupon that pays its whole price is settled by the coupon itself: paid at once, the coupon used.
            if (pay == null && kind.equals("package") && "COUPON".equals(r.opt("payment_method"))) pay = byCoupon(b, r, ref);
            if (pay == null) throw new LocalBackend.ApiError(404, "No payment for this " + kind + ".");
            if (!"paid".equals(pay.get("status"))) throw new LocalBackend.ApiError(402, "The payment " + pay.get("invoice_id") + " has not been paid.");
            if (pay.get("confirmed") == null) confirm(b, pay);
            return LocalBackend.map("data", pay.get("receipt"), "message", "Payment successful.");
        });
        b.route("GET", "billing/pay/{invoice}", false, r -> {
            Map<String, Object> pay = invoice(b, r.str("invoice"));
            String html = "<html><body><h1>Invoice " + pay.get("invoice_id") + "</h1><p>" + pay.get("name") + ": " + pay.get("amount")
                    + " MMK</p><p>Status: " + pay.get("status") + "</p><p>This billing stand-in takes no payment.</p></body></html>";
            return new LocalBackend.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        b.route("POST", "_local/payments/{invoice}/paid", false, r -> {
            Map<String, Object> pay = invoice(b, r.str("invoice"));
            pay.put("status", "paid");
            pay.put("paid_at", LocalBackend.now());
            pay.put("transaction_id", "TX-" + pay.get("id"));
            return LocalBackend.map("invoice_id", pay.get("invoice_id"), "status", "paid");
        });
    }

    /** A paid, no-charge payment of the caller's pending purchase ref with the request's coupon, or a 422 when the coupon doesn't pay it all. */
    private static Map<String, Object> byCoupon(LocalBackend b, LocalBackend.Req r, long ref) {
        Map<String, Object> sale = b.find("package_sales", ref);
        if (LocalBackend.num(sale.get("patient_id")) != r.patientId || !"pending".equals(sale.get("status"))) {
            throw new LocalBackend.ApiError(422, "This purchase cannot be paid.");
        }
        String code = r.str("coupon_code");
        if (LocalBackend.num(b.find("coupon_batches", CouponRoutes.byCode(b, code).get("coupon_batch_id")).get("no_charge")) != 1) {
            throw new LocalBackend.ApiError(422, "This coupon does not pay the whole price.");
        }
        Map<String, Object> p = b.find("packages", sale.get("package_id"));
        long price = CouponRoutes.quote(b, r.patientId, code, "package", LocalBackend.num(p.get("id")), null);
        Map<String, Object> pay = LocalBackend.map("id", b.nextId(), "payment_method", "COUPON", "status", "paid", "coupon_code", code,
                "created_at", LocalBackend.now(), "paid_at", LocalBackend.now(), "kind", "package", "ref_id", sale.get("id"),
                "patient_id", sale.getOrDefault("receiver_id", r.patientId), "payer", r.patientId, "name", p.get("name"),
                "original_amount", price, "discount", price, "amount", 0L);
        pay.put("invoice_id", "INV-" + pay.get("id"));
        pay.put("transaction_id", "TX-" + pay.get("id"));
        b.table("payments").add(pay);
        return pay;
    }

    private static Map<String, Object> invoice(LocalBackend b, String invoiceId) {
        return b.table("payments").stream().filter(p -> invoiceId.equals(p.get("invoice_id"))).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(404, "Unknown invoice " + invoiceId));
    }

    /** Applies what a paid invoice buys, once, and keeps its receipt. */
    private static void confirm(LocalBackend b, Map<String, Object> pay) {
        String paidAt = (String) pay.get("paid_at");
        Map<String, Object> receipt = LocalBackend.pick(pay, "id", "payment_method", "invoice_id", "transaction_id", "amount", "coupon_code");
        receipt.putAll(LocalBackend.map("payment_date", paidAt.substring(0, 10), "payment_time", paidAt.substring(11), "paid_by", pay.get("payer"),
                "original_amount", ((Long) pay.get("original_amount")).doubleValue(), "payment_type", pay.get("payment_method"), "package_name", pay.get("name"),
                "discount", String.valueOf(pay.get("discount")), "coupon_discount", String.valueOf(pay.get("discount")), "receive_type", "online"));
        // The receipts show payment_type as the method; with a coupon, its name and whether it paid all (their terms) or left the rest to the method.
        if (pay.get("coupon_code") != null) {
            receipt.put("coupon_name", b.find("coupon_batches", CouponRoutes.byCode(b, (String) pay.get("coupon_code")).get("coupon_batch_id")).get("batch_name_en"));
            receipt.put("payment_terms", (Long) pay.get("amount") == 0 ? "FULL-PAYMENT" : pay.get("kind").equals("subscription") ? "CASH + COUPON" : "PARTIAL-PAYMENT");
        }
        long patientId = LocalBackend.num(pay.get("patient_id"));
        switch ((String) pay.get("kind")) {
            case "appointment" -> {
                receipt.putIfAbsent("payment_terms", "NORMAL-PAYMENT"); // a plain payment's terms, as the detail and success screens read them
                Map<String, Object> a = b.find("appointments", pay.get("ref_id"));
                a.put("payment_status", "paid");
                // A booking its package pays in part (one that pays all is paid at once, with no invoice): the receipt names the package and
                // its code, the terms and the service's receive type; the discount is the package's share.
                if (a.get("package_share") != null) {
                    receipt.putAll(LocalBackend.map("package_code", a.get("package_code"), "payment_terms", "PARTIAL-PAYMENT",
                            "package_name", b.find("packages", b.find("package_sales", a.get("package_sale_id")).get("package_id")).get("name"),
                            "receive_type", PackageRoutes.service(b, LocalBackend.num(a.get("package_service_id"))).getOrDefault("payment_type", "")));
                }
            }
            case "package" -> {
                Map<String, Object> sale = b.find("package_sales", pay.get("ref_id"));
                PackageRoutes.paid(b, sale, patientId, LocalBackend.num(pay.get("payer")), receipt);
                receipt.put("package_code", sale.get("package_code"));
            }
            default -> b.table("subscriptions").add(LocalBackend.map("id", pay.get("ref_id"), "patient_id", patientId, "plan_id", pay.get("plan_id"),
                    "created_at", paidAt));
        }
        if (pay.get("coupon_code") != null) CouponRoutes.redeem(b, LocalBackend.num(pay.get("payer")), (String) pay.get("coupon_code"));
        pay.put("confirmed", true);
        pay.put("receipt", receipt);
    }
}
