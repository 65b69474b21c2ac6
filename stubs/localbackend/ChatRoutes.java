// Stand-in for the app's backend API (not served here): the chat list, channel, queue, room and chat file routes of ChatApi.
package localbackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Chats with doctors, accepted chat channels (an accept opens the patient's room in the channel with an on-duty doctor
 * of its speciality, or is refused with 404 when none is on duty), the patient's chat queue (waiting, accepted or a
 * status the app sets), doctor chat rooms and the files sent in chats, kept in memory. Uploaded
 * files are served back at GET files/{id}.
 */
final class ChatRoutes {

    private ChatRoutes() {
    }

    /**
     * The chat of an appointment (its chat_id): its patient's chat with its doctor, which the appointment opens when
     * they have none yet.
     */
    static long chatOf(LocalBackend b, Map<String, Object> a) {
        long patient = LocalBackend.num(a.get("patient_id")), doctor = LocalBackend.num(a.get("doctor_id"));
        return LocalBackend.num(b.table("chats").stream()
                .filter(c -> LocalBackend.num(c.get("patient_id")) == patient && LocalBackend.num(c.get("doctor_id")) == doctor)
                .findFirst().orElseGet(() -> {
                    Map<String, Object> chat = LocalBackend.map("id", b.nextId(), "doctor_id", doctor, "patient_id", patient, "activate", true);
                    b.table("chats").add(chat);
                    return chat;
                }).get("id"));
    }

    static void register(LocalBackend b) {
        b.route("GET", "api/communication/chat-list", true, r -> {
            long patientId = r.own("patient_id");
            Map<String, Object> patient = b.find("patients", patientId);
            List<Map<String, Object>> list = b.table("chats").stream().filter(c -> LocalBackend.num(c.get("patient_id")) == patientId).map(c -> {
                Map<String, Object> doctor = b.find("doctors", c.get("doctor_id"));
                Map<String, Object> shape = LocalBackend.pick(c, "id", "doctor_id", "patient_id", "activate");
                shape.putAll(LocalBackend.map("doctor_name", doctor.get("name"), "doctor_avatar", doctor.get("avatar"),
                        "patient_name", patient.get("name"), "patient_avatar", patient.get("avatar")));
                return shape;
            }).collect(Collectors.toList());
            return LocalBackend.map("data", LocalBackend.page(list, r), "message", "Success", "success", true);
        });
        b.route("POST", "api/chat_channel/accept", true, r -> {
            long patientId = r.own("patient_id");
            Map<String, Object> channel = b.find("chat_channels", r.str("chat_channel_id"));
            boolean known = b.table("chat_channel_accepts").stream()
                    .anyMatch(a -> a.get("chat_channel_id").equals(channel.get("id")) && LocalBackend.num(a.get("patient_id")) == patientId);
            if (!known) b.table("chat_channel_accepts").add(LocalBackend.map("chat_channel_id", channel.get("id"), "patient_id", patientId, "created_at", LocalBackend.now()));
            // The patient's open room in the channel, or a new one with an on-duty doctor of the channel's speciality.
            Map<String, Object> patient = b.find("patients", patientId);
            String client = String.valueOf(patient.get("user_id"));
            boolean open = b.table("chat_rooms").stream().anyMatch(x -> client.equals(String.valueOf(x.get("client_user_id")))
                    && String.valueOf(channel.get("id")).equals(String.valueOf(x.get("chat_channel_id"))) && !"end".equalsIgnoreCase(String.valueOf(x.get("status"))));
            if (!open) {
                Map<String, Object> doctor = b.table("doctors").stream().filter(d -> Boolean.TRUE.equals(d.get("support_chat_enable")) && "active".equals(d.get("status"))
                        && LocalBackend.num(d.get("speciality_id")) == LocalBackend.num(channel.get("speciality_id")))
                        .findFirst().orElseThrow(() -> new LocalBackend.ApiError(404, "No specialist of this channel is on duty."));
                long roomId = b.nextId();
                b.table("chat_rooms").add(LocalBackend.map("id", roomId, "chat_room_id", String.valueOf(roomId), "agent_id", String.valueOf(doctor.get("user_id")),
                        "agent_name", doctor.get("name"), "client_user_id", client, "client_name", patient.get("name"), "status", "in-progress",
                        "chat_channel_id", channel.get("id")));
            }
            return LocalBackend.map("message", "Chat channel accepted.", "status", 200L);
        });
        b.route("POST", "api/chat_queue", true, r -> {
            long patientId = self(b, r);
            Map<String, Object> queue = openQueue(b, patientId);
            if (queue == null) {
                queue = LocalBackend.map("id", b.nextId(), "patient_id", patientId, "status", "waiting", "created_at", LocalBackend.now());
                b.table("chat_queues").add(queue);
            }
            queue.put("client_user_id", r.num("client_user_id"));
            return LocalBackend.map("message", "Queued.", "data", LocalBackend.pick(queue, "id", "status"));
        });
        // The app sends the id of its queue document in the chat store, which the server learns here:
        // the caller's waiting queue is accepted and a room with the first on-duty doctor opens.
        b.route("POST", "api/chat_queue/auto-accept", true, r -> {
            long patientId = self(b, r);
            String queueId = r.str("chat_queue_id");
            Map<String, Object> queue = b.table("chat_queues").stream()
                    .filter(q -> queueId.equals(String.valueOf(q.get("id"))) || queueId.equals(q.get("store_id"))).findFirst()
                    .orElseGet(() -> openQueue(b, patientId));
            if (queue == null || LocalBackend.num(queue.get("patient_id")) != patientId) throw new LocalBackend.ApiError(404, "Unknown chat_queues id " + queueId);
            if (!"waiting".equals(queue.get("status"))) throw new LocalBackend.ApiError(422, "The chat queue is " + queue.get("status") + ".");
            Map<String, Object> doctor = b.table("doctors").stream().filter(d -> Boolean.TRUE.equals(d.get("support_chat_enable")) && "active".equals(d.get("status")))
                    .findFirst().orElseThrow(() -> new LocalBackend.ApiError(404, "No doctor is on duty."));
            Map<String, Object> patient = b.find("patients", patientId);
            long roomId = b.nextId();
            queue.putAll(LocalBackend.map("status", "accepted", "store_id", queueId, "chat_room_id", roomId));
            b.table("chat_rooms").add(LocalBackend.map("id", roomId, "chat_room_id", String.valueOf(roomId), "agent_id", String.valueOf(doctor.get("user_id")),
                    "agent_name", doctor.get("name"), "client_user_id", String.valueOf(patient.get("user_id")), "client_name", patient.get("name"), "status", "in-progress"));
            return LocalBackend.map("message", "Chat queue accepted.", "status", 200L);
        });
        // A test's own doctor going off (or on) the on-duty chat: the auto-accept finds no doctor while none is on it.
        b.route("POST", "_local/doctors/{id}/support-chat", false, r -> {
            Map<String, Object> doctor = b.find("doctors", r.str("id"));
            doctor.put("support_chat_enable", Boolean.parseBoolean(r.str("enable")));
            return LocalBackend.pick(doctor, "id", "support_chat_enable");
        });
        b.route("POST", "api/chat_queue/change/status", true, r -> {
            Map<String, Object> queue = openQueue(b, self(b, r));
            if (queue == null) throw new LocalBackend.ApiError(404, "No open chat queue.");
            queue.put("status", r.str("status"));
            return LocalBackend.map("message", "Chat queue updated.", "data", LocalBackend.pick(queue, "id", "status"));
        });
        b.route("POST", "api/doctor/chat_room/change/status", true, r -> {
            Map<String, Object> doctor = byUser(b, "doctors", r.num("agent_id"));
            Map<String, Object> client = byUser(b, "patients", r.num("client_user_id"));
            if (LocalBackend.num(client.get("id")) != r.patientId) throw new LocalBackend.ApiError(403, "This action is unauthorized.");
            String roomId = r.str("chat_room_id");
            Map<String, Object> room = b.table("chat_rooms").stream().filter(x -> roomId.equals(x.get("chat_room_id"))).findFirst().orElse(null);
            if (room == null) {
                room = LocalBackend.map("id", b.nextId(), "chat_room_id", roomId);
                b.table("chat_rooms").add(room);
            }
            room.putAll(LocalBackend.map("agent_id", String.valueOf(doctor.get("user_id")), "agent_name", doctor.get("name"),
                    "client_user_id", String.valueOf(client.get("user_id")), "client_name", client.get("name"), "status", r.str("status")));
            return LocalBackend.map("data", room, "message", "Chat room updated.", "success", true);
        });
        b.route("POST", "api/appointments/chat-file-upload", true, r -> upload(b, r, "appointment:" + r.str("appointment_chat_id")));
        b.route("POST", "api/doctor/chat-file-upload", true, r -> upload(b, r, "support:" + r.str("support_chat_id")));
        b.route("GET", "files/{id}", false, r -> {
            Map<String, Object> file = b.find("chat_files", r.str("id"));
            return new LocalBackend.Raw((String) file.get("content_type"), (byte[]) file.get("bytes"));
        });
    }

    private static Map<String, Object> upload(LocalBackend b, LocalBackend.Req r, String chat) {
        if (r.files.isEmpty()) throw new LocalBackend.ApiError(422, "The attachments field is required.");
        List<Map<String, Object>> saved = new ArrayList<>();
        for (LocalBackend.Part part : r.files) {
            long id = b.nextId();
            String name = part.fileName();
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
            String disk = id + (extension.isEmpty() ? "" : "." + extension);
            b.table("chat_files").add(LocalBackend.map("id", id, "chat", chat, "patient_id", r.patientId, "content_type", part.type(), "bytes", part.bytes()));
            saved.add(LocalBackend.map("id", id, "disk_name", disk, "file_name", name, "file_size", (long) part.bytes().length, "content_type", part.type(),
                    "field", part.name(), "sort_order", (long) saved.size() + 1, "created_at", LocalBackend.now(), "updated_at", LocalBackend.now(),
                    "url", b.baseUrl + "files/" + id, "path", "files/" + id, "extension", extension));
        }
        return LocalBackend.map("data", saved, "message", "Uploaded.", "success", true);
    }

    private static Map<String, Object> openQueue(LocalBackend b, long patientId) {
        Map<String, Object> open = null;
        for (Map<String, Object> q : b.table("chat_queues")) {
            if (LocalBackend.num(q.get("patient_id")) == patientId && ("waiting".equals(q.get("status")) || "accepted".equals(q.get("status")))) open = q;
        }
        return open;
    }

    /** The caller's patient id; the queue calls send it, or the caller's user id, as patient_id. */
    private static long self(LocalBackend b, LocalBackend.Req r) {
        long id = r.num("patient_id");
        Map<String, Object> patient = b.find("patients", r.patientId);
        if (id != r.patientId && id != LocalBackend.num(patient.get("user_id"))) throw new LocalBackend.ApiError(403, "This action is unauthorized.");
        return r.patientId;
    }

    private static Map<String, Object> byUser(LocalBackend b, String table, long userId) {
        return b.table(table).stream().filter(x -> LocalBackend.num(x.get("user_id")) == userId).findFirst()
                .orElseThrow(() -> new LocalBackend.ApiError(404, "Unknown " + table + " user id " + userId));
    }
}
