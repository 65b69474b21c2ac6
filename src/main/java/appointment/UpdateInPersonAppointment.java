/*
 * Holds an in-person appointment update as an immutable value object whose equality, hash and text
 * form all come from the same fifteen fields. The constructor rejects null for four of the strings
 * and stores every argument, including both lists, as given. equals, hashCode and toString walk
 * the fields in declared order, so hashCode draws on each field that equals compares. Adding or
 * removing a field therefore means changing the constructor and all three methods together.
 */
package appointment;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The fields are public and final, so none can be reassigned after construction. The two lists can
 * still be changed through any other reference to them.
 */
public final class UpdateInPersonAppointment {
    public final long appointmentId;
    public final long doctorId;
    public final String norneVia;
    public final String emrSpecialityId;
    public final String appointmentDate;
    public final long patientId;
    public final String fromTime;
    public final String toTime;
    public final String appointmentType;
    public final String reasonForVisit;
    /**
     * equals compares this list with List equality, which depends on element order, so the same
     * names in a different order make two instances unequal.
     */
    public final List<String> attachments;
    public final long facilityId;
    public final List<Long> attachmentIds;
    public final int interval;
    public final long emrFacilityId;

    /**
     * The four checks run before any assignment. A null in one of them throws before a field is
     * set, so no partly filled instance is built.
     */
    public UpdateInPersonAppointment(long appointmentId, long doctorId, String norneVia,
            String emrSpecialityId, String appointmentDate, long patientId, String fromTime,
            String toTime, String appointmentType, String reasonForVisit, List<String> attachments,
            long facilityId, List<Long> attachmentIds, int interval, long emrFacilityId) {
        // Only these four strings are passed to Intrinsics.checkNotNullParameter. fromTime, toTime, reasonForVisit and both
        // lists are stored without it, and hashCode maps a null value for any of them to 0.
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(appointmentType, "appointmentType");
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
        // The list reference is kept and no copy is made here. If the caller later changes that
        // list, equals and hashCode change for this instance, so it must not change while the
        // instance is a key in a hash set or map.
        this.attachments = attachments;
        this.facilityId = facilityId;
        this.attachmentIds = attachmentIds;
        this.interval = interval;
        this.emrFacilityId = emrFacilityId;
    }

    /**
     * Primitive fields are compared with != and reference fields with Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls equals. The method returns false at the first
     * field that differs, in declared order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null. The class is final, so no subclass can make the comparison
        // one-sided.
        if (!(obj instanceof UpdateInPersonAppointment)) {
            return false;
        }
        UpdateInPersonAppointment updateInPersonAppointment = (UpdateInPersonAppointment) obj;
        if (this.appointmentId != updateInPersonAppointment.appointmentId) {
            return false;
        }
        if (this.doctorId != updateInPersonAppointment.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneVia, updateInPersonAppointment.norneVia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emrSpecialityId, updateInPersonAppointment.emrSpecialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentDate, updateInPersonAppointment.appointmentDate)) {
            return false;
        }
        if (this.patientId != updateInPersonAppointment.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromTime, updateInPersonAppointment.fromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTime, updateInPersonAppointment.toTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentType, updateInPersonAppointment.appointmentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, updateInPersonAppointment.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, updateInPersonAppointment.attachments)) {
            return false;
        }
        if (this.facilityId != updateInPersonAppointment.facilityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachmentIds, updateInPersonAppointment.attachmentIds)) {
            return false;
        }
        if (this.interval != updateInPersonAppointment.interval) {
            return false;
        }
        // emrFacilityId is the last field, so its comparison is the result.
        return this.emrFacilityId == updateInPersonAppointment.emrFacilityId;
    }

    /**
     * The hash starts from appointmentId. The running result and the multiplier 31 are then passed
     * to a helper for each later field, while the two lists are folded inline. Arithmetic is int
     * and wraps silently on overflow.
     */
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits. For appointmentId 5 that gives 5, and the
        // result starts at 155.
        int result = Long.hashCode(this.appointmentId) * 31;
        result = BuilderHelpers.hashLong(this.doctorId, result, 31);
        result = ObjectUtils.hashString(this.norneVia, result, 31);
        result = ObjectUtils.hashString(this.emrSpecialityId, result, 31);
        result = ObjectUtils.hashString(this.appointmentDate, result, 31);
        result = BuilderHelpers.hashLong(this.patientId, result, 31);
        result = ObjectUtils.hashString(this.fromTime, result, 31);
        result = ObjectUtils.hashString(this.toTime, result, 31);
        result = ObjectUtils.hashString(this.appointmentType, result, 31);
        result = ObjectUtils.hashString(this.reasonForVisit, result, 31);
        List<String> list = this.attachments;
        // The list's hash is added, or 0 when the list is null, and the sum is multiplied by 31.
        // For example, a running result of 100 with a null list becomes 3100.
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        result = BuilderHelpers.hashLong(this.facilityId, result, 31);
        List<Long> list2 = this.attachmentIds;
        result = (result + (list2 != null ? list2.hashCode() : 0)) * 31;
        result = BuilderHelpers.hashInt(this.interval, result, 31);
        // emrFacilityId is added last without another multiplication by 31, ending the chain. With
        // emrFacilityId 7 and a running result of 3100, the hash is 3107.
        return Long.hashCode(this.emrFacilityId) + result;
    }

    public final String toString() {
        StringBuilder sbP = ObjectUtils.newBuilder("UpdateInPersonAppointment(appointmentId=");
        sbP.append(this.appointmentId);
        sbP.append(", doctorId=");
        sbP.append(this.doctorId);
        sbP.append(", norneVia=");
        sbP.append(this.norneVia);
        sbP.append(", emrSpecialityId=");
        sbP.append(this.emrSpecialityId);
        sbP.append(", appointmentDate=");
        sbP.append(this.appointmentDate);
        sbP.append(", patientId=");
        sbP.append(this.patientId);
        sbP.append(", fromTime=");
        sbP.append(this.fromTime);
        sbP.append(", toTime=");
        sbP.append(this.toTime);
        sbP.append(", appointmentType=");
        sbP.append(this.appointmentType);
        sbP.append(", reasonForVisit=");
        sbP.append(this.reasonForVisit);
        sbP.append(", attachments=");
        sbP.append(this.attachments);
        sbP.append(", facilityId=");
        sbP.append(this.facilityId);
        sbP.append(", attachmentIds=");
        sbP.append(this.attachmentIds);
        sbP.append(", interval=");
        sbP.append(this.interval);
        sbP.append(", emrFacilityId=");
        // The last call receives emrFacilityId and the ')' character, so the closing parenthesis
        // of the text is appended there.
        return BuilderHelpers.appendLongAndChar(sbP, this.emrFacilityId, ')');
    }
}
