// Stand-in for the app's backend API (not served here): the routes of PusherApiService (video rooms, chat rooms and channels, subscriptions, notify).
package localbackend;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Pusher channel auth: broadcasting/auth signs a subscription of the caller's own channel for the
 * Pusher stand-in (PusherServer). Video rooms: a room token only for an appointment of the caller that exists (its room_name, or
 * "appointment-{id}"), else 404. Chat: the client's open doctor chat room (in the channel asked for, else the on-duty one), the mid-wife chat
 * channels with the caller's valid subscription, its current plan and the plans, appointment chats, subscription orders
 * (paid through api/payment, which turns them into subscriptions) and their history; the notify
 * calls are recorded.
 */
final class PusherRoutes {

    private PusherRoutes() {
    }

    static void register(LocalBackend b) {
        // Pusher's channel authorizer: a private-comm.{userId} channel only for the caller's own user id.
        b.route("POST", "broadcasting/auth", true, r -> {
            String channel = r.str("channel_name");
            Object userId = b.find("patients", r.patientId).get("user_id");
            if (b.pusher == null || !channel.equals("private-comm." + userId)) throw new LocalBackend.ApiError(403, "This action is unauthorized.");
            return LocalBackend.map("auth", b.pusher.sign(r.str("socket_id"), channel));
        });
        b.route("POST", "api/video/call-room", true, r -> {
            Map<String, Object> a = appointment(b, r);
            String token = roomToken(b, r, a);
            b.table("video_calls").add(LocalBackend.map("appointment_id", a.get("id"), "patient_id", r.patientId, "token", token, "created_at", LocalBackend.now()));
            return LocalBackend.map("message", token, "status", 200L);
        });
        b.route("POST", "api/video/connect-room", true, r -> {
            Map<String, Object> a = appointment(b, r);
            boolean chat = b.table("chats").stream().anyMatch(c -> LocalBackend.num(c.get("patient_id")) == r.patientId
                    && LocalBackend.num(c.get("doctor_id")) == LocalBackend.num(a.get("doctor_id")) && Boolean.TRUE.equals(c.get("activate")));
            return GeneralRoutes.ok(LocalBackend.map("chatId", String.valueOf(ChatRoutes.chatOf(b, a)), "identity", "patient-" + r.patientId,
                    "token", roomToken(b, r, a), "chatActivate", chat));
        });
        b.route("GET", "api/chat/available-room", true, r -> {
            String client = r.str("client_user_id");
            // A channel's room when a channel is asked for, else the on-duty chat's (a room in no channel).
            String channel = r.opt("chat_channel_id");
            Map<String, Object> room = b.table("chat_rooms").stream()
                    .filter(x -> client.equals(String.valueOf(x.get("client_user_id"))) && !"end".equalsIgnoreCase(String.valueOf(x.get("status"))))
                    .filter(x -> java.util.Objects.equals(channel, x.get("chat_channel_id") == null ? null : String.valueOf(x.get("chat_channel_id"))))
                    .reduce((first, second) -> second).orElse(null);
            return GeneralRoutes.ok(room == null ? null : LocalBackend.pick(room, "id", "chat_room_id", "agent_id", "agent_name", "client_user_id", "client_name", "status"));
        });
        b.route("GET", "api/chat/channel-detail", true, r -> {
            Map<String, Object> row = b.find("chat_channels", r.str("chat_channel_id"));
            Map<String, Object> ch = channel(b, row, patientOfUser(b, r.num("user_id")));
            // The caller is notified of the channel's replies while their subscription to it runs.
            Map<?, ?> valid = (Map<?, ?>) ch.get("is_valid");
            ch.putAll(LocalBackend.map("created_at", row.get("created_at"),
                    "is_notify", valid != null && !Boolean.TRUE.equals(valid.get("is_expired")) ? 1L : 0L));
            return GeneralRoutes.ok(ch);
        });
        b.route("GET", "api/chat/midwife-rooms", true, r -> {
            long patientId = patientOfUser(b, r.num("client_user_id"));
            return GeneralRoutes.ok(b.table("chat_channels").stream().filter(ch -> "active".equals(ch.get("status")))
                    .map(ch -> channel(b, ch, patientId)).collect(Collectors.toList()));
        });
        b.route("POST", "api/chat/notify/appointment", true, r -> notify(b, r, "appointment"));
        b.route("POST", "api/chat/notify/support", true, r -> notify(b, r, "support"));
        b.route("GET", "api/chat/prerequisite", true, r -> {
            Map<String, Object> c = b.find("chats", r.str("channel_id"));
            if (LocalBackend.num(c.get("patient_id")) != r.patientId) throw new LocalBackend.ApiError(404, "Unknown chats id " + c.get("id"));
            Map<String, Object> doctor = b.find("doctors", c.get("doctor_id"));
            Map<String, Object> patient = b.find("patients", r.patientId);
            Map<String, Object> shape = LocalBackend.pick(c, "id", "doctor_id", "patient_id", "activate", "last_message_at");
            shape.putAll(LocalBackend.map("doctor_name", doctor.get("name"), "doctor_avatar", doctor.get("avatar"),
                    "patient_name", patient.get("name"), "patient_avatar", patient.get("avatar")));
            return GeneralRoutes.ok(shape);
        });
        b.route("POST", "api/chat/subscribe", true, r -> {
            if (patientOfUser(b, r.num("user_id")) != r.patientId) throw new LocalBackend.ApiError(403, "This action is unauthorized.");
            Map<String, Object> plan = CouponRoutes.plan(b, r.num("plan_id"));
            long id = b.nextId();
            b.table("subscription_orders").add(LocalBackend.map("id", id, "patient_id", r.patientId, "plan_id", plan.get("id"),
                    "chat_channel_id", plan.get("chat_channel_id"), "coupon_code", r.opt("coupon_code"), "order_id", r.opt("order_id"),
                    "medical_requirement_detail", r.opt("medical_requirement_detail"), "created_at", LocalBackend.now()));
            return GeneralRoutes.ok(LocalBackend.map("id", id));
        });
        b.route("GET", "api/chat/subscriptions", true, r -> {
            long patientId = patientOfUser(b, r.num("user_id"));
            if (patientId != r.patientId) throw new LocalBackend.ApiError(403, "This action is unauthorized.");
            String from = r.opt("from");
            String to = r.opt("to");
            var list = b.table("subscriptions").stream().filter(s -> LocalBackend.num(s.get("patient_id")) == patientId)
                    .map(s -> history(b, s))
                    .filter(h -> from == null || from.isEmpty() || from.compareTo((String) h.get("start_date")) <= 0)
                    .filter(h -> to == null || to.isEmpty() || to.compareTo((String) h.get("start_date")) >= 0)
                    .map(h -> {
                        h.remove("status");
                        return h;
                    }).collect(Collectors.toList());
            return GeneralRoutes.ok(list);
        });
        b.route("GET", "api/chat/subscriptions/detail", true, r -> {
            Map<String, Object> s = b.find("subscriptions", r.str("chat_channel_id"));
            if (LocalBackend.num(s.get("patient_id")) != r.patientId) throw new LocalBackend.ApiError(404, "Unknown subscriptions id " + s.get("id"));
            return GeneralRoutes.ok(plan(b, s));
        });
        // A test's look at the chat notifications the app has sent (kind, channel, message).
        b.route("GET", "_local/chat-notifications", false, r -> GeneralRoutes.ok(b.table("chat_notifications")));
    }

    /** One subscription with its payment, as its history detail and its channel's current plan show it. */
    private static Map<String, Object> plan(LocalBackend b, Map<String, Object> s) {
        Map<String, Object> h = history(b, s);
        Map<String, Object> pay = b.table("payments").stream().filter(p -> "subscription".equals(p.get("kind")) && LocalBackend.num(p.get("ref_id")) == LocalBackend.num(s.get("id")))
                .findFirst().orElse(Map.of());
        @SuppressWarnings("unchecked")
        Map<String, Object> ch = (Map<String, Object>) h.get("chat_channel");
        return LocalBackend.map("amount", ((Number) pay.getOrDefault("amount", 0L)).doubleValue(), "chat_channel_name", ch.get("title"),
                "coupon_code", pay.get("coupon_code"), "coupon_discount", String.valueOf(pay.getOrDefault("discount", 0L)),
                "original_amount", ((Number) pay.getOrDefault("original_amount", 0L)).doubleValue(), "start_date", h.get("start_date"),
                "end_date", h.get("end_date"), "expired_date", h.get("end_date"), "invoice_number", pay.get("invoice_id"),
                "payment_method", pay.get("payment_method"), "transaction_id", pay.get("transaction_id"),
                "patient_name", b.find("patients", s.get("patient_id")).get("name"));
    }

    /** The caller's appointment whose room this is, or a 404. */
    private static Map<String, Object> appointment(LocalBackend b, LocalBackend.Req r) {
        String room = r.str("room_id");
        return b.table("appointments").stream()
                .filter(a -> room.equals(a.get("room_name")) || room.equals("appointment-" + a.get("id")))
                .filter(a -> LocalBackend.num(a.get("patient_id")) == r.patientId)
                .findFirst().orElseThrow(() -> new LocalBackend.ApiError(404, "No appointment has the room " + room + "."));
    }

    private static String roomToken(LocalBackend b, LocalBackend.Req r, Map<String, Object> a) {
        return "room-" + a.get("id") + "-patient-" + r.patientId + "-" + UUID.randomUUID();
    }

    private static long patientOfUser(LocalBackend b, long userId) {
        return b.table("patients").stream().filter(p -> LocalBackend.num(p.get("user_id")) == userId).findFirst()
                .map(p -> LocalBackend.num(p.get("id"))).orElseThrow(() -> new LocalBackend.ApiError(404, "Unknown user id " + userId));
    }

    /** A channel with its plans and, as is_valid and current_plan, the patient's latest subscription to it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> channel(LocalBackend b, Map<String, Object> ch, long patientId) {
        Map<String, Object> shape = LocalBackend.pick(ch, "id", "title", "subtitle", "description", "photo", "speciality_id", "status", "plans");
        Map<String, Object> valid = null, current = null;
        for (Map<String, Object> s : b.table("subscriptions")) {
            Map<String, Object> h = history(b, s);
            if (LocalBackend.num(s.get("patient_id")) == patientId && LocalBackend.num(h.get("chat_channel_id")) == LocalBackend.num(ch.get("id"))) {
                valid = LocalBackend.map("id", s.get("id"), "chat_channel_id", ch.get("id"), "patient_id", patientId, "created_at", s.get("created_at"),
                        "valid_until", h.get("end_date"), "is_expired", "expired".equals(h.get("status")));
                current = plan(b, s);
            }
        }
        shape.put("is_valid", valid);
        shape.put("current_plan", current);
        return shape;
    }

    /** One subscription as the history lists it; status is active or expired. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> history(LocalBackend b, Map<String, Object> s) {
        Map<String, Object> plan = CouponRoutes.plan(b, LocalBackend.num(s.get("plan_id")));
        Map<String, Object> ch = b.find("chat_channels", plan.get("chat_channel_id"));
        LocalDateTime start = LocalDateTime.parse(((String) s.get("created_at")).replace(' ', 'T'));
        long amount = LocalBackend.num(plan.get("period_amount"));
        LocalDateTime end = switch (String.valueOf(plan.get("unit"))) {
            case "day" -> start.plusDays(amount);
            case "week" -> start.plusWeeks(amount);
            case "year" -> start.plusYears(amount);
            default -> start.plusMonths(amount);
        };
        return LocalBackend.map("id", s.get("id"), "chat_channel_id", ch.get("id"), "chat_channel", LocalBackend.pick(ch, "id", "photo", "title"),
                "patient_id", s.get("patient_id"), "currency", plan.get("currency"), "price", Math.round(((Number) plan.get("price_amount")).doubleValue()),
                "created_at", s.get("created_at"), "start_date", start.toLocalDate().toString(), "end_date", end.toLocalDate().toString(),
                "status", end.isBefore(LocalDateTime.now()) ? "expired" : "active");
    }

    private static Map<String, Object> notify(LocalBackend b, LocalBackend.Req r, String kind) {
        b.table("chat_notifications").add(LocalBackend.map("kind", kind, "patient_id", r.patientId, "channel", r.str("channel"),
                "message", r.str("message"), "created_at", LocalBackend.now()));
        return LocalBackend.map("message", "Notified.", "status", 200L);
    }
}
