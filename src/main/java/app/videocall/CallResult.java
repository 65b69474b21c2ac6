/*
 * Defines the closed set of outcomes a finished video call screen reports back to its caller.
 * Accepted and rejected calls carry no data, so each is a single shared instance compared by
 * identity. Dropped and missed calls carry the appointment id, and missed calls also carry the
 * doctor id. These compare by value, so equal ids give equal results.
 */
package app.videocall;

public interface CallResult {
    /**
     * Shared singleton with no equals of its own; compare with INSTANCE or instanceof.
     */
    final class CallAccepted implements CallResult {
        public static final CallAccepted INSTANCE = new CallAccepted();
    }

    final class CallRejected implements CallResult {
        public static final CallRejected INSTANCE = new CallRejected();
    }

    /**
     * CallResultContract builds this for the rejected result code, using the appointment id from
     * the result intent, or 0 when that id is absent.
     */
    final class DropCall implements CallResult {
        public final long appointmentId;

        public DropCall(long appointmentId) {
            this.appointmentId = appointmentId;
        }

        public String toString() {
            return "DropCall(appointmentId=" + this.appointmentId + ')';
        }

        /**
         * Consistent with equals: equal appointment ids give equal hashes.
         */
        public int hashCode() {
            return Long.hashCode(this.appointmentId);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DropCall)) {
                return false;
            } else {
                DropCall that = (DropCall) other;
                return this.appointmentId == that.appointmentId;
            }
        }

    }

    /**
     * Equal to another instance only when doctorId and appointmentId both match.
     */
    final class MissedDoctorCall implements CallResult {
        public final long doctorId;
        public final long appointmentId;

        public MissedDoctorCall(long doctorId, long appointmentId) {
            this.doctorId = doctorId;
            this.appointmentId = appointmentId;
        }

        public String toString() {
            return "MissedDoctorCall(doctorId=" + this.doctorId + ", appointmentId=" + this.appointmentId + ')';
        }

        /**
         * Combines both ids in order. For doctorId 1 and appointmentId 2, Long.hashCode gives 1
         * and 2, so the result is 1 * 31 + 2 = 33.
         */
        public int hashCode() {
            int result = Long.hashCode(this.doctorId);
            result = result * 31 + Long.hashCode(this.appointmentId);
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MissedDoctorCall)) {
                return false;
            } else {
                MissedDoctorCall that = (MissedDoctorCall) other;
                if (this.doctorId != that.doctorId) {
                    return false;
                } else {
                    return this.appointmentId == that.appointmentId;
                }
            }
        }

    }

    /**
     * Has the same fields and value rules as MissedDoctorCall but is a separate type, so a patient
     * miss never equals a doctor miss with the same ids.
     */
    final class MissedPatientCall implements CallResult {
        public final long doctorId;
        public final long appointmentId;

        public MissedPatientCall(long doctorId, long appointmentId) {
            this.doctorId = doctorId;
            this.appointmentId = appointmentId;
        }

        public String toString() {
            return "MissedPatientCall(doctorId=" + this.doctorId + ", appointmentId=" + this.appointmentId + ')';
        }

        /**
         * Uses the same 31-based combination as MissedDoctorCall, so the two types can share a
         * hash for equal ids while still being unequal.
         */
        public int hashCode() {
            int result = Long.hashCode(this.doctorId);
            result = result * 31 + Long.hashCode(this.appointmentId);
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MissedPatientCall)) {
                return false;
            } else {
                MissedPatientCall that = (MissedPatientCall) other;
                if (this.doctorId != that.doctorId) {
                    return false;
                } else {
                    return this.appointmentId == that.appointmentId;
                }
            }
        }

    }
}
