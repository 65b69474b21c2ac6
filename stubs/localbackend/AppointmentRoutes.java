// Stand-in for the app's backend API (not served here): the appointment routes of AppointmentRemoteApi.
package localbackend;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Time slots come from the seeded schedules (each doctor's time_slots, and ondemand_slots for the
 * on-demand pool), less the slots already booked. A booking takes its slot (a second booking of it
 * gets 400) and starts unpaid: the payment routes open its invoice (a no-charge coupon pays it at once). Lists filter by patient,
 * status, date and text and page; detail, attachments, reschedule (which moves the slot and keeps
 * the old booking in the history), missed calls and rejected calls work on the same rows.
 */
final class AppointmentRoutes {

    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH);

    private AppointmentRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("GET", "api/symptoms", true, r -> {
            String search = r.opt("search") == null ? "" : r.opt("search").toLowerCase();
            List<Map<String, Object>> list = b.table("symptoms").stream()
                    .filter(s -> r.opt("status") == null || !"ACTIVE".equalsIgnoreCase(r.opt("status")) || LocalBackend.num(s.get("active")) == 1)
                    .filter(s -> ((String) s.get("name")).toLowerCase().contains(search)).collect(Collectors.toList());
            return LocalBackend.map("data", LocalBackend.page(list, r), "message", "Success");
        });
        b.route("GET", "api/appointments/ondemand/timeslots", true, r -> {
            List<Map<String, Object>> free = b.table("ondemand_slots").stream().filter(s -> !taken(b, null, s))
                    .sorted(Comparator.comparing(s -> s.get("date") + " " + s.get("start"))).collect(Collectors.toList());
            String date = free.isEmpty() ? LocalBackend.today() : (String) free.get(0).get("date");
            List<Map<String, Object>> slots = free.stream().filter(s -> s.get("date").equals(date)).map(AppointmentRoutes::slotShape).collect(Collectors.toList());
            return LocalBackend.map("message", "Success", "data", LocalBackend.map("date", date, "timeslots", slots));
        });
        b.route("GET", "api/appointments/timeslots", true, r -> {
            Map<String, Object> doctor = doctor(b, r.str("doctor_id"));
            String type = "0".equals(r.opt("facility_id")) || r.opt("facility_id").isEmpty() ? "online" : "in_person";
            List<Map<String, Object>> all = slotsOf(doctor).stream().filter(s -> type.equals(s.get("type"))).collect(Collectors.toList());
            List<String> dates = all.stream().map(s -> (String) s.get("date")).distinct().sorted().collect(Collectors.toList());
            String date = r.opt("date") == null || r.opt("date").isEmpty() ? (dates.isEmpty() ? LocalBackend.today() : dates.get(0)) : date(r.opt("date"));
            List<Map<String, Object>> days = dates.stream().map(d -> LocalBackend.map("date", d, "disable",
                    all.stream().noneMatch(s -> s.get("date").equals(d) && !taken(b, doctor, s)))).collect(Collectors.toList());
            List<Map<String, Object>> slots = all.stream().filter(s -> s.get("date").equals(date))
                    .map(s -> { Map<String, Object> shape = slotShape(s); shape.put("disable", taken(b, doctor, s)); return shape; })
                    .collect(Collectors.toList());
            return LocalBackend.map("message", "Success", "data", LocalBackend.map("date", date, "timeslots", slots, "days", days,
                    "timeslot_on", Boolean.TRUE.equals(doctor.get("online_timeslot_display"))));
        });
        b.route("GET", "api/appointments/timeslot-label", true, r -> LocalBackend.map("message", "Success", "data", "Times are Myanmar time (UTC+6:30)."));
        b.route("GET", "api/appointments/payment-packages", true, r -> {
            Long patient = r.optNum("patient_id");
            String askedSale = asked(r, "package_sale_id");
            String askedService = asked(r, "package_service_id");
            // The booking's speciality (type, its EMR id) and doctor (doctor_id, the doctor detail's user_id; none on demand).
            Map<String, Object> doctor = asked(r, "doctor_id") == null ? null : doctor(b, asked(r, "doctor_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sale : b.table("package_sales")) {
                // A bought package (paid and activated) that has not expired pays with those of its services that pay this booking (pays), and
                // one with none is not offered; a booking for one of them
                // (from the package's own screens) is offered that purchase (package_sale_id) and that service (package_service_id) alone.
                if (patient == null || !bought(sale, patient) || askedSale != null && !askedSale.equals(String.valueOf(sale.get("id")))) continue;
                Map<String, Object> p = b.find("packages", sale.get("package_id"));
                List<Map<String, Object>> services = packageServices(b, p, sale).stream()
                        .filter(s -> askedService == null || askedService.equals(String.valueOf(s.get("id"))))
                        .filter(s -> pays(b, sale, PackageRoutes.service(b, LocalBackend.num(s.get("id"))), asked(r, "type"), doctor)).collect(Collectors.toList());
                if (services.isEmpty()) continue;
                list.add(LocalBackend.map("icon", p.get("image"), "label", p.get("name"), "type", "PACKAGE", "value", sale.get("id"), "package_id", p.get("id"),
                        "package_code", sale.get("package_code"), "payment_type", "package", "no_charge", 1, "services", services));
            }
            return LocalBackend.map("data", list, "message", "Success");
        });
        b.route("POST", "api/appointments/ondemand", true, r -> LocalBackend.map("data", appointmentShape(b, book(b, r, "ondemand")), "message", "Appointment created."));
        b.route("POST", "api/appointments/online-inperson", true, r -> LocalBackend.map("data", appointmentShape(b, book(b, r, r.str("type").toLowerCase())), "message", "Appointment created."));
        for (String kind : new String[]{"ondemand", "online", "inperson"}) {
            b.route("POST", "api/appointments/{id}/update/" + kind, true, r -> LocalBackend.map("data", appointmentShape(b, reschedule(b, r)), "message", "Appointment rescheduled."));
        }
        b.route("GET", "api/appointments", true, r -> {
            String search = r.opt("search") == null ? "" : r.opt("search").toLowerCase();
            Long patient = r.optNum("patient_id");
            List<Map<String, Object>> list = b.table("appointments").stream().map(a -> filled(b, a))
                    .filter(a -> patient == null ? LocalBackend.num(a.get("patient_id")) == r.patientId : LocalBackend.num(a.get("patient_id")) == patient)
                    .filter(a -> r.opt("status") == null || r.opt("status").isEmpty() || r.opt("status").equalsIgnoreCase((String) a.get("status")))
                    .filter(a -> r.opt("from_date") == null || r.opt("from_date").isEmpty() || ((String) a.get("appointment_date")).compareTo(date(r.opt("from_date"))) >= 0)
                    .filter(a -> r.opt("to_date") == null || r.opt("to_date").isEmpty() || ((String) a.get("appointment_date")).compareTo(date(r.opt("to_date"))) <= 0)
                    .filter(a -> search.isEmpty() || (b.find("doctors", a.get("doctor_id")).get("name") + " " + a.get("health_problem")).toLowerCase().contains(search))
                    .sorted(Comparator.comparing(a -> a.get("appointment_date") + " " + a.get("from_time")))
                    .map(a -> listShape(b, a)).collect(Collectors.toList());
            return LocalBackend.map("data", LocalBackend.page(list, r), "message", "Success");
        });
        b.route("GET", "api/appointments/{id}/show", true, r -> LocalBackend.map("data", detailShape(b, own(b, r, r.str("id"))), "message", "Success"));
        b.route("GET", "api/appointments/upcoming", true, r -> {
            long patient = r.own("patient_id");
            Map<String, Object> next = b.table("appointments").stream().map(a -> filled(b, a))
                    .filter(a -> LocalBackend.num(a.get("patient_id")) == patient && "CONFIRMED".equals(a.get("status")))
                    .filter(a -> ((String) a.get("appointment_date")).compareTo(LocalBackend.today()) >= 0)
                    .min(Comparator.comparing(a -> a.get("appointment_date") + " " + a.get("from_time")))
                    .orElseThrow(() -> new LocalBackend.ApiError(404, "No upcoming appointment."));
            return LocalBackend.map("data", detailShape(b, next), "message", "Success");
        });
        b.route("GET", "api/appointments/rescheduled-history", true, r -> {
            List<?> history = (List<?>) own(b, r, r.str("appointment_id")).get("history");
            return LocalBackend.map("data", LocalBackend.page(history == null ? List.of() : history, r), "message", "Success");
        });
        b.route("POST", "api/appointments/{id}/attachments", true, r -> {
            Map<String, Object> a = own(b, r, r.str("id"));
            if (r.files.isEmpty()) throw new LocalBackend.ApiError(422, "The attachments field is required.");
            if (attachments(a).size() + r.files.size() > 5) throw new LocalBackend.ApiError(422, "An appointment can have at most 5 attachments.");
            List<Map<String, Object>> added = new ArrayList<>();
            for (LocalBackend.Part part : r.files) {
                long id = b.nextId();
                Map<String, Object> file = LocalBackend.map("id", id, "name", part.fileName(), "file_name", part.fileName(), "content_type", part.type(),
                        "file_size", (long) part.bytes().length, "url", b.baseUrl + "files/attachments/" + id, "created_at", LocalBackend.now());
                b.table("attachment_files").add(LocalBackend.map("id", id, "type", part.type(), "bytes", part.bytes()));
                attachments(a).add(file);
                added.add(file);
            }
            return LocalBackend.map("data", added, "message", "Attachments added.");
        });
        b.route("POST", "api/appointments/attachments/delete", true, r -> {
            List<String> ids = new ArrayList<>();
            r.params.forEach((k, v) -> { if (k.startsWith("ids")) ids.add(v); });
            int removed = 0;
            for (Map<String, Object> a : b.table("appointments")) {
                if (LocalBackend.num(a.get("patient_id")) != r.patientId) continue;
                int before = attachments(a).size();
                attachments(a).removeIf(f -> ids.contains(String.valueOf(f.get("id"))));
                removed += before - attachments(a).size();
            }
            if (removed == 0) throw new LocalBackend.ApiError(404, "No such attachment.");
            return LocalBackend.map("data", List.of(), "message", removed + " attachment(s) deleted.");
        });
        b.route("GET", "files/attachments/{id}", false, r -> {
            Map<String, Object> f = b.find("attachment_files", r.str("id"));
            return new LocalBackend.Raw((String) f.get("type"), (byte[]) f.get("bytes"));
        });
        b.route("POST", "api/appointments/missed-call", true, r -> {
            Map<String, Object> a = own(b, r, r.str("appointmentId"));
            if (LocalBackend.num(a.get("doctor_id")) != r.num("doctorId")) throw new LocalBackend.ApiError(422, "The doctor is not on this appointment.");
            String side = r.str("callerType");
            a.put("missed_calls", (a.get("missed_calls") == null ? 0 : LocalBackend.num(a.get("missed_calls"))) + 1);
            a.put("last_missed_by", side);
            if ("doctor".equals(side)) a.put("dr_call_count", (a.get("dr_call_count") == null ? 0 : LocalBackend.num(a.get("dr_call_count"))) + 1);
            return LocalBackend.map("data", null, "message", "Missed call recorded.", "success", true);
        });
        b.route("POST", "api/appointments/{id}/reject-call", true, r -> {
            Map<String, Object> a = own(b, r, r.str("id"));
            a.put("call_rejected_at", LocalBackend.now());
            a.put("room_activate", false);
            if ("IN-CALL".equals(a.get("status"))) a.put("status", "CONFIRMED");
            return LocalBackend.map("data", null, "message", "Call rejected.", "success", true);
        });
    }

    // ---- slots ----

    /**
     * The services a bought package pays for, as the payment step lists them: what each pays is the
     * service's own terms (payment_type CREDIT pays part, with its discount), else the whole of it.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> packageServices(LocalBackend b, Map<String, Object> p, Map<String, Object> sale) {
        List<Map<String, Object>> services = new ArrayList<>();
        for (Map<String, Object> s : (List<Map<String, Object>>) p.getOrDefault("services", List.of())) {
            services.add(LocalBackend.map("id", s.get("package_service_id"), "package_sale_id", sale.get("id"), "service_id", s.get("service_id"),
                    "service_name", s.get("service_name"), "duration", p.get("duration"), "duration_type", p.get("duration_type"),
                    "discount_amount", s.getOrDefault("discount_amount", 0), "discount_type", s.getOrDefault("discount_type", ""),
                    "no_charge", s.containsKey("payment_type") ? 0 : 1, "payment_type", s.getOrDefault("payment_type", ""),
                    "frequency", s.get("frequency"), "service_image", "", "remaining_frequency", PackageRoutes.remaining(b, sale, s)));
        }
        return services;
    }

    /** Whether a purchase is the patient's, paid and activated, and has not expired: one that can pay a booking. */
    private static boolean bought(Map<String, Object> sale, long patient) {
        return LocalBackend.num(sale.get("patient_id")) == patient && "paid".equals(sale.get("status"))
                && sale.get("has_activated") != null && LocalBackend.num(sale.get("has_activated")) == 1
                && (sale.get("expire_date") == null || ((String) sale.get("expire_date")).compareTo(LocalBackend.today()) >= 0);
    }

    /**
     * Whether package service s of a purchase pays a booking of EMR speciality type with doctor (null: any): a service of that speciality,
     * given by that doctor (a service that names no doctors: by any), with uses left.
     */
    @SuppressWarnings("unchecked")
    private static boolean pays(LocalBackend b, Map<String, Object> sale, Map<String, Object> s, String type, Map<String, Object> doctor) {
        List<Object> doctors = (List<Object>) s.getOrDefault("doctors", List.of());
        return (type == null || type.equals(String.valueOf(b.find("specialities", s.get("speciality_id")).get("emr_speciality_id"))))
                && (doctor == null || doctors.isEmpty() || doctors.stream().anyMatch(d -> String.valueOf(d).equals(String.valueOf(doctor.get("id")))))
                && PackageRoutes.remaining(b, sale, s) > 0;
    }

    /** The id a request asks for under name, or null when it names none (absent, empty or 0). */
    private static String asked(LocalBackend.Req r, String name) {
        String v = r.opt(name);
        return v == null || v.isEmpty() || v.equals("0") ? null : v;
    }

    /** What package service s pays of a fee: all of it when it has no terms of its own (payment_type), else its discount (a percentage or an amount). */
    private static long share(Map<String, Object> s, long fee) {
        if (!s.containsKey("payment_type")) return fee;
        double off = ((Number) s.getOrDefault("discount_amount", 0)).doubleValue();
        return String.valueOf(s.get("discount_type")).contains("PERCENTAGE") ? Math.round(fee * off / 100) : Math.min(Math.round(off), fee);
    }

    /** A doctor's fee for a booking of type (ondemand, online or inperson): the on-demand fee, else the booking fee. */
    static long fee(Map<String, Object> doctor, String type) {
        return Long.parseLong(String.valueOf(doctor.get("ondemand".equals(type) ? "online_ondemand_fee" : "online_booking_fee")));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> slotsOf(Map<String, Object> doctor) {
        return doctor.get("time_slots") == null ? List.of() : (List<Map<String, Object>>) doctor.get("time_slots");
    }

    private static Map<String, Object> slotShape(Map<String, Object> s) {
        String time = LocalTime.parse((String) s.get("start")).format(SHOWN_TIME) + " - " + LocalTime.parse((String) s.get("end")).format(SHOWN_TIME);
        long minutes = java.time.Duration.between(LocalTime.parse((String) s.get("start")), LocalTime.parse((String) s.get("end"))).toMinutes();
        return LocalBackend.map("time", time, "disable", false, "emr_facility_id", s.get("emr_facility_id") == null ? 501L : s.get("emr_facility_id"), "interval", minutes);
    }

    /** Whether an appointment that is not cancelled holds this slot (doctor null: the on-demand pool). */
    private static boolean taken(LocalBackend b, Map<String, Object> doctor, Map<String, Object> slot) {
        return b.table("appointments").stream().map(a -> filled(b, a)).anyMatch(a -> !"CANCELLED".equals(a.get("status"))
                && (doctor == null ? "ondemand".equals(a.get("type")) : !"ondemand".equals(a.get("type")) && String.valueOf(doctor.get("id")).equals(String.valueOf(a.get("doctor_id"))))
                && slot.get("date").equals(a.get("appointment_date")) && (slot.get("start") + ":00").equals(a.get("from_time")));
    }

    /** The slot at date and from_time, free, for this doctor or the on-demand pool, or a 400 (the app shows a 400's message). */
    private static Map<String, Object> freeSlot(LocalBackend b, Map<String, Object> doctor, String type, String date, String from) {
        List<Map<String, Object>> pool = doctor == null ? b.table("ondemand_slots") : slotsOf(doctor);
        Map<String, Object> slot = pool.stream().filter(s -> s.get("date").equals(date) && (s.get("start") + ":00").equals(from)
                && (doctor == null || type.replace("-", "_").replace("inperson", "in_person").equals(s.get("type")))).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(400, "There is no time slot at " + date + " " + from + "."));
        if (taken(b, doctor, slot)) throw new LocalBackend.ApiError(400, "The time slot is already booked.");
        return slot;
    }

    // ---- bookings ----

    /**
     * The doctor a booking request names: the app sends the doctor detail's user_id (its only id) from the
     * booking screens, and the doctor's id from the lists and reschedule screens.
     */
    static Map<String, Object> doctor(LocalBackend b, String key) {
        return b.table("doctors").stream().filter(d -> key.equals(String.valueOf(d.get("user_id")))).findFirst()
                .orElseGet(() -> b.find("doctors", key));
    }

    /**
     * The bought package a booking names, as the booking screens send it: package_sale_id and package_id carry the
     * chosen service's package_service_id and its package's id (chosen-doctor step) or its sale's id (on-demand step). It pays once
     * activated, with a service that pays the booking (pays: its speciality, the doctor it names, uses left); a booking that names none
     * that does is refused (400, whose message the app shows).
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> payingSale(LocalBackend b, long patient, LocalBackend.Req r, Map<String, Object> a) {
        List<String> ids = new ArrayList<>();
        for (String key : new String[]{"package_sale_id", "package_id"}) if (asked(r, key) != null) ids.add(asked(r, key));
        Map<String, Object> doctor = asked(r, "doctor_id") == null ? null : b.find("doctors", a.get("doctor_id"));
        for (Map<String, Object> sale : b.table("package_sales")) {
            if (!bought(sale, patient)) continue;
            Map<String, Object> p = b.find("packages", sale.get("package_id"));
            if (!ids.contains(String.valueOf(sale.get("id"))) && !ids.contains(String.valueOf(p.get("id")))) continue;
            for (Map<String, Object> service : (List<Map<String, Object>>) p.getOrDefault("services", List.of())) {
                if (!ids.contains(String.valueOf(service.get("package_service_id"))) || !pays(b, sale, service, asked(r, "emr_speciality_id"), doctor)) continue;
                a.put("package_service_id", service.get("package_service_id")); // the use it takes of the service
                return sale;
            }
        }
        if (!ids.isEmpty()) throw new LocalBackend.ApiError(400, "The package chosen does not pay for this booking.");
        return null;
    }

    private static Map<String, Object> book(LocalBackend b, LocalBackend.Req r, String type) {
        long patient = LocalBackend.num(b.find("patients", r.own("patient_id")).get("id"));
        type = type.replace("_", "").replace("-", "");
        String date = date(r.str("appointment_date"));
        String from = time(r.str("from_time"));
        Map<String, Object> doctor = type.equals("ondemand") && (r.opt("doctor_id") == null || r.opt("doctor_id").isEmpty()) ? null : doctor(b, r.str("doctor_id"));
        Map<String, Object> slot = freeSlot(b, doctor, type, date, from);
        if (doctor == null) doctor = b.table("doctors").stream().filter(d -> Boolean.TRUE.equals(d.get("online_ondemand_available"))).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(422, "No doctor is on duty."));
        long id = b.nextId();
        Map<String, Object> a = LocalBackend.map("id", id, "patient_id", patient, "doctor_id", doctor.get("id"), "time_slot_id", slot.get("id"),
                "facility_id", "0".equals(r.opt("facility_id")) ? null : r.optNum("facility_id"), "type", type, "status", "CONFIRMED", "payment_status", "unpaid",
                "fee", fee(doctor, type),
                "created_at", LocalBackend.now(), "appointment_date", date, "from_time", from, "to_time", time(slot.get("end") + ""),
                "health_problem", r.opt("health_problem"), "health_problem_detail", r.opt("health_problem_detail"), "reason_for_visit", r.opt("reason_for_visit"),
                "emr_speciality_id", r.opt("emr_speciality_id"), "emr_facility_id", r.optNum("emr_facility_id"), "room_name", "room-" + id,
                "package_code", null, "attachments", new ArrayList<Map<String, Object>>());
        if (r.opt("package_sale_id") != null && !r.opt("package_sale_id").isEmpty()) a.put("package_sale_id", r.num("package_sale_id"));
        // A no-charge coupon (checked by the coupon rules) pays the whole booking: it is paid at once and the coupon used.
        String coupon = r.opt("coupon_code");
        if (coupon != null && !coupon.isEmpty() && LocalBackend.num(b.find("coupon_batches", CouponRoutes.byCode(b, coupon).get("coupon_batch_id")).get("no_charge")) == 1) {
            CouponRoutes.quote(b, patient, coupon, "appointment", LocalBackend.num(doctor.get("id")), type);
            a.putAll(LocalBackend.map("payment_status", "paid", "coupon_code", coupon));
            CouponRoutes.redeem(b, patient, coupon);
        }
        // A service of the patient's bought package (paid, not expired) pays its share of the booking. One that pays it all, or a CREDIT one
        // (the rest on credit), pays it at once; under another the booking stays unpaid, its invoice the fee less that share.
        Map<String, Object> sale = payingSale(b, patient, r, a);
        if (sale != null) {
            Map<String, Object> service = PackageRoutes.service(b, LocalBackend.num(a.get("package_service_id")));
            long share = share(service, LocalBackend.num(a.get("fee")));
            a.putAll(LocalBackend.map("package_code", sale.get("package_code"), "package_sale_id", sale.get("id"), "package_share", share));
            if (share == LocalBackend.num(a.get("fee")) || "CREDIT".equals(service.get("payment_type"))) a.put("payment_status", "paid");
        }
        for (LocalBackend.Part part : r.files) {
            long fileId = b.nextId();
            b.table("attachment_files").add(LocalBackend.map("id", fileId, "type", part.type(), "bytes", part.bytes()));
            attachments(a).add(LocalBackend.map("id", fileId, "name", part.fileName(), "url", b.baseUrl + "files/attachments/" + fileId));
        }
        b.table("appointments").add(a);
        return a;
    }

    /** Moves an appointment to a free slot of its doctor (or the on-demand pool) and records where it was. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> reschedule(LocalBackend b, LocalBackend.Req r) {
        Map<String, Object> a = own(b, r, r.str("id"));
        if (!"CONFIRMED".equals(a.get("status"))) throw new LocalBackend.ApiError(422, "Only a confirmed appointment can be rescheduled.");
        String date = date(r.str("appointment_date"));
        String from = time(r.str("from_time"));
        Map<String, Object> doctor = "ondemand".equals(a.get("type")) ? null : b.find("doctors", a.get("doctor_id"));
        Map<String, Object> slot = freeSlot(b, doctor, (String) a.get("type"), date, from);
        Map<String, Object> before = historyShape(b, a);
        before.put("reschedule_reason", r.opt("reason_for_visit"));
        List<Object> history = (List<Object>) a.computeIfAbsent("history", k -> new ArrayList<>());
        history.add(0, before);
        a.putAll(LocalBackend.map("appointment_date", date, "from_time", from, "to_time", time(slot.get("end") + ""), "time_slot_id", slot.get("id"),
                "rescheduled", 1L));
        if (r.opt("reason_for_visit") != null) a.put("reason_for_visit", r.opt("reason_for_visit"));
        if (r.opt("health_problem") != null) a.put("health_problem", r.opt("health_problem"));
        List<String> keep = new ArrayList<>();
        r.params.forEach((k, v) -> { if (k.startsWith("attachment_ids")) keep.add(v); });
        if (!keep.isEmpty()) attachments(a).removeIf(f -> !keep.contains(String.valueOf(f.get("id"))));
        for (LocalBackend.Part part : r.files) {
            long fileId = b.nextId();
            b.table("attachment_files").add(LocalBackend.map("id", fileId, "type", part.type(), "bytes", part.bytes()));
            attachments(a).add(LocalBackend.map("id", fileId, "name", part.fileName(), "url", b.baseUrl + "files/attachments/" + fileId));
        }
        return a;
    }

    /** The appointment with this id of the caller or a live family member (ProfileRoutes.reachable), its seeded fields filled in; anyone else's is a 403. */
    private static Map<String, Object> own(LocalBackend b, LocalBackend.Req r, String id) {
        Map<String, Object> a = filled(b, b.find("appointments", id));
        ProfileRoutes.reachable(b, r, LocalBackend.num(a.get("patient_id")));
        return a;
    }

    /** A seeded row carries only its slot id: its date and times come from the doctor's schedule. */
    private static Map<String, Object> filled(LocalBackend b, Map<String, Object> a) {
        if (a.get("appointment_date") == null) {
            Map<String, Object> slot = slotsOf(b.find("doctors", a.get("doctor_id"))).stream()
                    .filter(s -> String.valueOf(s.get("id")).equals(String.valueOf(a.get("time_slot_id")))).findFirst().orElseThrow();
            a.putAll(LocalBackend.map("appointment_date", slot.get("date"), "from_time", time((String) slot.get("start")), "to_time", time((String) slot.get("end")),
                    "room_name", "room-" + a.get("id"), "attachments", new ArrayList<Map<String, Object>>()));
        }
        if (a.get("attachments") == null) a.put("attachments", new ArrayList<Map<String, Object>>());
        return a;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> attachments(Map<String, Object> a) {
        return (List<Map<String, Object>>) a.get("attachments");
    }

    // ---- shapes ----

    private static Map<String, Object> appointmentShape(LocalBackend b, Map<String, Object> a) {
        Map<String, Object> d = b.find("doctors", a.get("doctor_id"));
        Map<String, Object> m = LocalBackend.pick(a, "id", "health_problem", "health_problem_detail", "reason_for_visit", "appointment_date", "from_time", "to_time", "type",
                "status", "doctor_id", "emr_facility_id");
        m.put("reason", a.get("reason_for_visit"));
        m.put("emr_speciality_id", String.valueOf(a.get("emr_speciality_id") == null ? b.find("specialities", d.get("speciality_id")).get("emr_speciality_id") : a.get("emr_speciality_id")));
        m.put("patient_id", String.valueOf(a.get("patient_id")));
        m.put("patient_name", b.find("patients", a.get("patient_id")).get("name"));
        m.put("doctor_name", d.get("name"));
        m.put("speciality_name", b.find("specialities", d.get("speciality_id")).get("name"));
        m.put("attachments", attachments(a).stream().map(f -> f.get("url")).collect(Collectors.toList()));
        m.put("type", ((String) a.get("type")).toUpperCase(Locale.ENGLISH).replace("_", ""));
        m.put("doctor", LocalBackend.pick(d, "language", "experience", "avatar"));
        m.put("payment", payment(b, a));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> listShape(LocalBackend b, Map<String, Object> a) {
        Map<String, Object> m = appointmentShape(b, a);
        Map<String, Object> d = b.find("doctors", a.get("doctor_id"));
        m.put("patient_id", a.get("patient_id"));
        m.put("emr_speciality_id", Long.parseLong((String) m.get("emr_speciality_id")));
        m.putAll(LocalBackend.pick(a, "room_name", "dr_call_count"));
        m.put("chat_id", String.valueOf(ChatRoutes.chatOf(b, a)));
        m.put("rescheduled", a.get("rescheduled") == null ? 0L : a.get("rescheduled"));
        // From the backend's own data: the patient's chat with the doctor, the appointment's prescription and its order,
        // and an earlier completed visit of the patient to the same doctor (which makes this one a follow-up).
        m.put("chat_activate", b.table("chats").stream().anyMatch(c -> same(c, a, "patient_id") && same(c, a, "doctor_id") && Boolean.TRUE.equals(c.get("activate"))));
        m.put("room_activate", a.get("room_activate") == null || Boolean.TRUE.equals(a.get("room_activate")));
        Map<String, Object> prescription = b.table("prescriptions").stream().filter(p -> same(p, a, "patient_id")
                && String.valueOf(a.get("id")).equals(String.valueOf(p.get("appointment_id")))).findFirst().orElse(null);
        m.put("has_pharmacy", prescription == null ? 0L : 1L);
        m.put("has_order", prescription != null && b.table("pharmacy_orders").stream()
                .anyMatch(o -> String.valueOf(prescription.get("id")).equals(String.valueOf(o.get("pharmacy_id")))) ? 1L : 0L);
        m.put("follow_up", b.table("appointments").stream().anyMatch(x -> x != a && "COMPLETED".equals(x.get("status")) && same(x, a, "patient_id")
                && same(x, a, "doctor_id") && String.valueOf(x.get("created_at")).compareTo(String.valueOf(a.get("created_at"))) < 0) ? 1L : 0L);
        m.put("doctor", DoctorRoutes.searchShape(b, d));
        ((Map<String, Object>) m.get("doctor")).putAll(LocalBackend.pick(d, "title", "language", "experience", "avatar"));
        Map<String, Object> p = b.find("patients", a.get("patient_id"));
        m.put("patient", LocalBackend.pick(p, "id", "name", "avatar", "hospital_registration_number"));
        if (a.get("facility_id") != null) {
            Map<String, Object> f = b.find("facilities", a.get("facility_id"));
            m.put("facility", LocalBackend.pick(f, "id", "name", "address", "phone"));
            m.put("facility_name", f.get("name"));
        }
        return m;
    }

    /** Whether two rows hold the same value under key, whatever number or text type each holds it in. */
    private static boolean same(Map<String, Object> x, Map<String, Object> y, String key) {
        return String.valueOf(x.get(key)).equals(String.valueOf(y.get(key)));
    }

    private static Map<String, Object> detailShape(LocalBackend b, Map<String, Object> a) {
        Map<String, Object> m = listShape(b, a);
        m.put("attachments_data", attachments(a).stream().map(f -> LocalBackend.pick(f, "id")).collect(Collectors.toList()));
        m.put("reschedulable", "CONFIRMED".equals(a.get("status")));
        m.put("has_rescheduled", a.get("history") != null);
        m.put("package_code", a.get("package_code"));
        return m;
    }

    private static Map<String, Object> historyShape(LocalBackend b, Map<String, Object> a) {
        Map<String, Object> m = listShape(b, a);
        m.remove("speciality");
        m.remove("dr_call_count");
        m.put("patient_id", a.get("patient_id"));
        m.put("emr_facility_id", a.get("emr_facility_id"));
        m.put("book_date", ((String) a.get("created_at")).substring(0, 10));
        Map<String, Object> pay = payment(b, a);
        m.put("payment", pay == null ? null : LocalBackend.map("amount", Long.parseLong((String) pay.get("amount")), "status", pay.get("status"),
                "payment_method", pay.get("payment_method"), "transaction_id", pay.get("transaction_id"), "payment_date", pay.get("payment_date")));
        return m;
    }

    /** The appointment's latest invoice from the payment routes, what its package paid when that paid it, or its unpaid fee when none was opened. */
    private static Map<String, Object> payment(LocalBackend b, Map<String, Object> a) {
        Map<String, Object> last = null;
        for (Map<String, Object> p : b.table("payments")) {
            if ("appointment".equals(p.get("kind")) && String.valueOf(p.get("ref_id")).equals(String.valueOf(a.get("id")))) last = p;
        }
        if (last == null && "paid".equals(a.get("payment_status")) && a.get("package_share") != null) {
            // As the success screens read a package: its code and name, its terms (the receive type of a CREDIT one) and what it paid (the rest is amount).
            long fee = LocalBackend.num(a.get("fee"));
            long share = LocalBackend.num(a.get("package_share"));
            boolean credit = "CREDIT".equals(PackageRoutes.service(b, LocalBackend.num(a.get("package_service_id"))).get("payment_type"));
            return LocalBackend.map("amount", String.valueOf(fee - share), "original_amount", (double) fee, "status", a.get("payment_status"),
                    "payment_type", "package", "package_code", a.get("package_code"), "package_name", b.find("packages", b.find("package_sales", a.get("package_sale_id")).get("package_id")).get("name"),
                    "payment_terms", share == fee ? "FULL-PAYMENT" : "PARTIAL-PAYMENT", "receive_type", credit ? "CREDIT" : "", "discount", String.valueOf(share));
        }
        // A no-charge coupon paid it at once: as its receipt would read, the coupon paid all.
        if (last == null && a.get("coupon_code") != null) return LocalBackend.map("amount", "0", "original_amount", ((Number) a.get("fee")).doubleValue(), "status", a.get("payment_status"),
                "payment_method", "COUPON", "payment_type", "COUPON", "payment_terms", "FULL-PAYMENT", "coupon_code", a.get("coupon_code"), "coupon_discount", String.valueOf(a.get("fee")),
                "coupon_name", b.find("coupon_batches", CouponRoutes.byCode(b, (String) a.get("coupon_code")).get("coupon_batch_id")).get("batch_name_en"));
        if (last == null) return LocalBackend.map("amount", String.valueOf(a.get("fee")), "original_amount", ((Number) a.get("fee")).doubleValue(),
                "status", a.get("payment_status"), "payment_type", "appointment", "package_code", a.get("package_code"));
        String paidAt = (String) last.get("paid_at");
        // As the detail reads it: the method in capitals, payment_type the method as the receipt has it, and the receipt's terms and coupon.
        Map<String, Object> receipt = (Map<String, Object>) last.getOrDefault("receipt", Map.of());
        return LocalBackend.map("id", last.get("id"), "amount", String.valueOf(last.get("amount")), "original_amount", ((Number) last.get("original_amount")).doubleValue(),
                "invoice_id", last.get("invoice_id"), "payment_method", ((String) last.get("payment_method")).toUpperCase(Locale.ENGLISH), "status", a.get("payment_status"),
                "transaction_id", last.get("transaction_id"), "payment_date", paidAt == null ? null : paidAt.substring(0, 10),
                "payment_time", paidAt == null ? null : paidAt.substring(11), "payment_type", last.get("payment_method"), "coupon_code", last.get("coupon_code"),
                "discount", String.valueOf(last.get("discount")), "payment_terms", receipt.get("payment_terms"), "coupon_name", receipt.get("coupon_name"),
                "coupon_discount", receipt.get("coupon_discount"));
    }

    // ---- dates and times as the app sends them (2030-01-10 or 10 Jan 2030; 09:00, 09:00:00 or 9:00 AM) ----

    static String date(String text) {
        String t = text.trim();
        return t.length() >= 10 && t.charAt(4) == '-' ? t.substring(0, 10) : LocalDate.parse(t, SHOWN_DATE).toString();
    }

    static String time(String text) {
        String t = text.trim().toUpperCase(Locale.ENGLISH);
        LocalTime parsed = t.endsWith("AM") || t.endsWith("PM") ? LocalTime.parse(t, SHOWN_TIME) : LocalTime.parse(t.length() == 5 ? t + ":00" : t);
        return parsed.toString().length() == 5 ? parsed + ":00" : parsed.toString();
    }
}
