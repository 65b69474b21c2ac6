/*
 * Holds one chat_info row as immutable fields: the chat's id, the doctor and patient on each side
 * with their names and avatars, and an activate flag.
 */
package chat.entity;

/**
 * One row of chat_info_table. tableId is the row key; 0 lets the database assign one.
 */
public final class ChatInfoEntity {
    public final long tableId;
    /**
     * A value of its own, separate from tableId; nothing here ties the two together.
     */
    public final long id;
    public final long doctorId;
    public final long patientId;
    public final String doctorName;
    public final String doctorAvatar;
    public final String patientName;
    public final String patientAvatar;
    public final boolean activate;

    public ChatInfoEntity(long tableId, long id, long doctorId, long patientId, String doctorName, String doctorAvatar, String patientName, String patientAvatar, boolean activate) {
        this.tableId = tableId;
        this.id = id;
        this.doctorId = doctorId;
        this.patientId = patientId;
        this.doctorName = doctorName;
        this.doctorAvatar = doctorAvatar;
        this.patientName = patientName;
        this.patientAvatar = patientAvatar;
        this.activate = activate;
    }
}
