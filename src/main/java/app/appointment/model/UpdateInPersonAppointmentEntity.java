/*
 * Holds the values needed to update an in-person appointment: ids for the appointment, doctor,
 * patient and two facilities, the date and time window as strings, the type, the reason for the
 * visit, an int interval and two optional attachment lists. The constructor rejects null in the
 * seven string parameters through Intrinsics.checkNotNullParameter before it assigns anything,
 * while both lists may be null. equals, hashCode and toString each read all fifteen fields, so
 * instances built from equal arguments compare equal and hash alike.
 */
package app.appointment.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInPersonAppointmentEntity {
    public final long appointmentId;
    /**
     * May be null; equals treats two null lists as equal and hashCode counts a null list as 0.
     */
    public final List<String> attachments;
    /**
     * Nullable like attachments, and handled the same way in equals and hashCode.
     */
    public final List<Long> attachmentIds;
    public final String appointmentType;
    public final String appointmentDate;
    public final String fromTime;
    public final String toTime;
    /**
     * A primitive long here, so it can never be null and equals compares it with ==.
     */
    public final long facilityId;
    public final String reasonForVisit;
    public final String norneVia;
    public final long doctorId;
    public final String emrSpecialityId;
    public final long patientId;
    public final long emrFacilityId;
    /**
     * Stored as given, with no range check.
     */
    public final int interval;

    /**
     * Parameters come in a different order from the field declarations: appointmentId, doctorId
     * and norneVia first, and facilityId, attachmentIds, interval and emrFacilityId last. Several
     * neighbouring parameters share a type, such as the long ids and the String times, so swapping
     * two of them at a call site still compiles. A null string fails its check with an exception
     * naming that parameter, and no object is produced.
     */
    public UpdateInPersonAppointmentEntity(long appointmentId, long doctorId, String norneVia, String emrSpecialityId, String appointmentDate, long patientId, String fromTime, String toTime, String appointmentType, String reasonForVisit, List<String> attachments, long facilityId, List<Long> attachmentIds, int interval, long emrFacilityId) {
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(fromTime, "fromTime");
        Intrinsics.checkNotNullParameter(toTime, "toTime");
        Intrinsics.checkNotNullParameter(appointmentType, "appointmentType");
        Intrinsics.checkNotNullParameter(reasonForVisit, "reasonForVisit");
        this.appointmentId = appointmentId;
        this.doctorId = doctorId;
        this.norneVia = norneVia;
        this.emrSpecialityId = emrSpecialityId;
        this.appointmentDate = appointmentDate;
        this.patientId = patientId;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.appointmentType = appointmentType;
        this.reasonForVisit = reasonForVisit;
        this.attachments = attachments;
        this.facilityId = facilityId;
        this.attachmentIds = attachmentIds;
        this.interval = interval;
        this.emrFacilityId = emrFacilityId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; the class is final, so
        // no subclass can take part in equality.
        if (!(other instanceof UpdateInPersonAppointmentEntity)) {
            return false;
        }
        UpdateInPersonAppointmentEntity updateInPersonAppointmentEntity = (UpdateInPersonAppointmentEntity) other;
        // Primitive fields compare with ==; strings and lists go through Intrinsics.areEqual,
        // which is true for two nulls and otherwise calls equals, so lists match only with equal
        // elements in the same order.
        return this.appointmentId == updateInPersonAppointmentEntity.appointmentId && this.doctorId == updateInPersonAppointmentEntity.doctorId && Intrinsics.areEqual(this.norneVia, updateInPersonAppointmentEntity.norneVia) && Intrinsics.areEqual(this.emrSpecialityId, updateInPersonAppointmentEntity.emrSpecialityId) && Intrinsics.areEqual(this.appointmentDate, updateInPersonAppointmentEntity.appointmentDate) && this.patientId == updateInPersonAppointmentEntity.patientId && Intrinsics.areEqual(this.fromTime, updateInPersonAppointmentEntity.fromTime) && Intrinsics.areEqual(this.toTime, updateInPersonAppointmentEntity.toTime) && Intrinsics.areEqual(this.appointmentType, updateInPersonAppointmentEntity.appointmentType) && Intrinsics.areEqual(this.reasonForVisit, updateInPersonAppointmentEntity.reasonForVisit) && Intrinsics.areEqual(this.attachments, updateInPersonAppointmentEntity.attachments) && this.facilityId == updateInPersonAppointmentEntity.facilityId && Intrinsics.areEqual(this.attachmentIds, updateInPersonAppointmentEntity.attachmentIds) && this.interval == updateInPersonAppointmentEntity.interval && this.emrFacilityId == updateInPersonAppointmentEntity.emrFacilityId;
    }

    @Override
    public final int hashCode() {
        // The seven string fields are dereferenced directly, so hashCode throws if any is null.
        // They are the same seven passed through Intrinsics.checkNotNullParameter in the constructor. Example: with
        // appointmentId 5 and doctorId 7, the first step gives 5 * 31 + 7 = 162 before the next
        // multiply by 31.
        int iHashCode = ((((((((((((((((((Long.hashCode(this.appointmentId) * 31) + Long.hashCode(this.doctorId)) * 31) + this.norneVia.hashCode()) * 31) + this.emrSpecialityId.hashCode()) * 31) + this.appointmentDate.hashCode()) * 31) + Long.hashCode(this.patientId)) * 31) + this.fromTime.hashCode()) * 31) + this.toTime.hashCode()) * 31) + this.appointmentType.hashCode()) * 31) + this.reasonForVisit.hashCode()) * 31;
        List<String> list = this.attachments;
        // A null attachments list adds 0, consistent with equals treating two null lists as equal;
        // facilityId is then folded in with Long.hashCode.
        int iHashCode2 = (((iHashCode + (list == null ? 0 : list.hashCode())) * 31) + Long.hashCode(this.facilityId)) * 31;
        List<Long> list2 = this.attachmentIds;
        // The last term, Long.hashCode(emrFacilityId), is added with no further multiply by 31;
        // int overflow along the way wraps, which is harmless for a hash.
        return ((((iHashCode2 + (list2 != null ? list2.hashCode() : 0)) * 31) + Integer.hashCode(this.interval)) * 31) + Long.hashCode(this.emrFacilityId);
    }

    /**
     * Fields appear in constructor parameter order, not declaration order.
     */
    @Override
    public final String toString() {
        // Prints every field, including norneVia and reasonForVisit, so logging this object
        // writes them out.
        return "UpdateInPersonAppointmentEntity(appointmentId=" + this.appointmentId + ", doctorId=" + this.doctorId + ", norneVia=" + this.norneVia + ", emrSpecialityId=" + this.emrSpecialityId + ", appointmentDate=" + this.appointmentDate + ", patientId=" + this.patientId + ", fromTime=" + this.fromTime + ", toTime=" + this.toTime + ", appointmentType=" + this.appointmentType + ", reasonForVisit=" + this.reasonForVisit + ", attachments=" + this.attachments + ", facilityId=" + this.facilityId + ", attachmentIds=" + this.attachmentIds + ", interval=" + this.interval + ", emrFacilityId=" + this.emrFacilityId + ')';
    }
}
