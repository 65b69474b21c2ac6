/*
 * Groups the inputs for fetching payment packages: a required speciality id and patient id, plus
 * three optional Long ids that may be null. AppointmentUseCase operation 7 unpacks each field into
 * the repository call. equals and hashCode compare all five fields by value.
 */
package app.appointment.params;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPackageParam {
    public final int emrSpecialityId;
    public final long patientId;
    /**
     * A boxed Long, so null can stand for an id that is not given; through areEqual, null matches
     * only null.
     */
    public final Long doctorId;
    public final Long packageServiceId;
    public final Long packageSaleId;

    public PaymentPackageParam(int emrSpecialityId, long patientId, Long doctorId, Long packageServiceId, Long packageSaleId) {
        this.emrSpecialityId = emrSpecialityId;
        this.patientId = patientId;
        this.doctorId = doctorId;
        this.packageServiceId = packageServiceId;
        this.packageSaleId = packageSaleId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentPackageParam)) {
            return false;
        }
        PaymentPackageParam other = (PaymentPackageParam) obj;
        if (this.emrSpecialityId != other.emrSpecialityId) {
            return false;
        }
        if (this.patientId != other.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorId, other.doctorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageServiceId, other.packageServiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageSaleId, other.packageSaleId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the speciality id's hash times 31 combined with patientId. Each optional id
        // then adds its hash, or 0 when null, with a multiplication by 31 between fields.
        int hashLong = BuilderHelpers.hashLong(this.patientId, Integer.hashCode(this.emrSpecialityId) * 31, 31);
        Long doctorId = this.doctorId;
        int i = 0;
        int withDoctorId = (hashLong + (doctorId == null ? 0 : doctorId.hashCode())) * 31;
        Long packageServiceId = this.packageServiceId;
        int withPackageServiceId = (withDoctorId + (packageServiceId == null ? 0 : packageServiceId.hashCode())) * 31;
        Long packageSaleId = this.packageSaleId;
        // The final field is added without a trailing multiplication; for example, a null
        // packageSaleId leaves withPackageServiceId unchanged.
        if (packageSaleId != null) {
            i = packageSaleId.hashCode();
        }
        return withPackageServiceId + i;
    }

    @Override
    public final String toString() {
        return BuilderHelpers.appendLongObjectAndChar(ObjectUtils.newBuilder("PaymentPackageParam(emrSpecialityId=").append(this.emrSpecialityId).append(", patientId=").append(this.patientId).append(", doctorId=").append(this.doctorId).append(", packageServiceId=").append(this.packageServiceId).append(", packageSaleId="), this.packageSaleId, ')');
    }
}
