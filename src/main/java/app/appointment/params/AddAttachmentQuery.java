/*
 * Pairs an appointment id with a list of attachment strings as one value object.
 * AppointmentUseCase operation 0 unpacks it into the repository's addAttachments call. Equality
 * and hashing cover both fields.
 */
package app.appointment.params;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddAttachmentQuery {
    public final long appointmentId;
    public final List<String> attachment;

    public AddAttachmentQuery(long appointmentId, List<String> attachment) {
        // attachment must be non-null, which is checked at construction; the list is stored by
        // reference, not copied.
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        this.appointmentId = appointmentId;
        this.attachment = attachment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddAttachmentQuery)) {
            return false;
        }
        AddAttachmentQuery other = (AddAttachmentQuery) o;
        if (this.appointmentId != other.appointmentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachment, other.attachment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is Long.hashCode(id) * 31 plus the list's hash. List hashing depends on element
        // order, so [a, b] and [b, a] usually hash differently.
        int hashLong = Long.hashCode(this.appointmentId) * 31;
        return this.attachment.hashCode() + hashLong;
    }

    @Override
    public final String toString() {
        return BuilderHelpers.appendListAndChar(ObjectUtils.newBuilder("AddAttachmentQuery(appointmentId=").append(this.appointmentId).append(", attachment="), this.attachment, ')');
    }
}
