// Stand-in for the app's backend API (not served here): the speciality and doctor routes of DoctorApi, the facility route of ClinicService and PackageApi.
package localbackend;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Specialities, doctors and facilities from the seed data, searched and filtered as DoctorApi, ClinicService and PackageApi ask. */
final class DoctorRoutes {

    private DoctorRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("GET", "api/specialities", true, r -> {
            boolean onDemand = "true".equals(r.opt("ondemand_available"));
            List<Map<String, Object>> list = b.table("specialities").stream()
                    .filter(s -> !"active".equalsIgnoreCase(r.opt("status")) || Boolean.TRUE.equals(s.get("active")))
                    .filter(s -> !onDemand || b.table("doctors").stream().anyMatch(d -> d.get("speciality_id").equals(s.get("id"))
                            && Boolean.TRUE.equals(d.get("online_ondemand_available"))))
                    .map(s -> LocalBackend.pick(s, "id", "emr_speciality_id", "name", "name_mm", "photo", "active"))
                    .collect(Collectors.toList());
            return LocalBackend.map("message", "Success", "data", LocalBackend.page(list, r));
        });
        b.route("GET", "api/doctors", true, r -> {
            String name = r.opt("name") == null ? "" : r.opt("name").toLowerCase();
            String speciality = r.opt("emr_speciality_id");
            String gender = r.opt("gender");
            Long facility = r.optNum("facility_id");
            Long packageService = r.optNum("package_service_id");
            List<Map<String, Object>> list = b.table("doctors").stream()
                    .filter(d -> ((String) d.get("name")).toLowerCase().contains(name))
                    .filter(d -> speciality == null || speciality.isEmpty()
                            || speciality.equals(String.valueOf(b.find("specialities", d.get("speciality_id")).get("emr_speciality_id"))))
                    .filter(d -> gender == null || gender.isEmpty() || gender.equalsIgnoreCase((String) d.get("gender")))
                    .filter(d -> flag(r.opt("in_person_booking_available"), d.get("in_person_booking_available")))
                    .filter(d -> flag(r.opt("online_booking_available"), d.get("online_booking_available")))
                    .filter(d -> facility == null || ((List<?>) d.get("facility_ids")).contains(facility))
                    .filter(d -> packageService == null || PackageRoutes.service(b, packageService).get("doctors") instanceof List<?> ids
                            && (ids.isEmpty() || ids.contains(d.get("id"))))
                    .map(d -> searchShape(b, d))
                    .collect(Collectors.toList());
            return LocalBackend.map("message", "Success", "data", LocalBackend.page(list, r));
        });
        b.route("GET", "api/facilities", true, r -> {
            String type = r.opt("facility_type");
            // A package service's (PackageApi.findHospitals): the facilities of the package that holds it.
            Long packageService = r.optNum("package_service_id");
            Map<String, Object> service = packageService == null ? null : PackageRoutes.service(b, packageService);
            List<?> ids = service == null ? null : (List<?>) b.table("packages").stream()
                    .filter(p -> ((List<?>) p.get("services")).contains(service)).findFirst().orElseThrow().get("facility_ids");
            List<Map<String, Object>> list = b.table("facilities").stream()
                    .filter(f -> type == null || type.equalsIgnoreCase((String) f.get("facility_type")))
                    .filter(f -> ids == null || ids.contains(f.get("id")))
                    .collect(Collectors.toList());
            return LocalBackend.map("message", "Success", "data", LocalBackend.page(list, r));
        });
        b.route("GET", "api/doctors/{id}/show", true, r -> {
            // By the doctor's id, or by its detail's user_id, the only id a loaded profile has (the service doctor profile books by it).
            Map<String, Object> d = AppointmentRoutes.doctor(b, r.str("id"));
            Map<String, Object> speciality = b.find("specialities", d.get("speciality_id"));
            Map<String, Object> data = LocalBackend.pick(d, "user_id", "name", "name_mm", "title", "email", "mobile_country_code", "mobile_number",
                    "status", "speciality_id", "emr_id", "gender", "biography", "experience", "degree", "language", "online_ondemand_available",
                    "online_ondemand_fee", "online_booking_available", "online_booking_fee", "in_person_booking_available", "video_chat_enable",
                    "support_chat_enable", "online_timeslot_display", "avatar");
            data.put("speciality_name", speciality.get("name"));
            data.put("speciality_id", speciality.get("emr_speciality_id")); // the app books with it as the EMR speciality (OnlineAppointmentParts)
            data.put("facilities", ((List<?>) d.get("facility_ids")).stream().map(id -> b.find("facilities", id)).collect(Collectors.toList()));
            data.put("user", user(d));
            return LocalBackend.map("data", data, "message", "Success");
        });
    }

    /** A 0/1 filter as the app sends it: 1 asks for doctors with the flag on, 0 or none means any. */
    private static boolean flag(String wanted, Object value) {
        return !"1".equals(wanted) || Boolean.TRUE.equals(value);
    }

    static Map<String, Object> searchShape(LocalBackend b, Map<String, Object> d) {
        Map<String, Object> shape = LocalBackend.pick(d, "id", "name", "degree", "avatar", "gender", "user_id", "status", "in_person_booking_available",
                "online_booking_available", "online_booking_fee", "online_ondemand_available", "online_ondemand_fee");
        shape.put("user", user(d));
        shape.put("speciality", LocalBackend.pick(b.find("specialities", d.get("speciality_id")), "name", "name_mm"));
        return shape;
    }

    private static Map<String, Object> user(Map<String, Object> d) {
        Map<String, Object> user = LocalBackend.pick(d, "username", "name", "name_mm", "title", "email", "mobile_country_code", "mobile_number");
        user.put("id", d.get("user_id"));
        return user;
    }
}
