/*
 * Describes one service line inside a package, with two doctor lists, frequency counters and
 * several ids, and gives it value equality. The constructor rejects a null doctors or
 * serviceDoctors list before assigning anything. It stores every other argument as passed. equals,
 * hashCode and toString follow constructor-parameter order, which puts serviceId right after
 * packageId and packageServiceId near the end, unlike the declaration order. PackageDetailEntity
 * holds these in its services list, so its equality depends on this class's equals.
 */
package app.data.entity2;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceEntity {
    public final int discount;
    public final String discountType;
    public final String displayLabelMobile;
    /**
     * Never null after construction; compared element by element in order, so the same ids in
     * another order make two services unequal.
     */
    public final List<Long> doctors;
    public final int duration;
    public final String durationType;
    public final int frequency;
    public final int noCharge;
    public final int noLimit;
    public final long packageId;
    public final long packageServiceId;
    public final int remainingFrequency;
    public final String serviceDescription;
    public final String serviceImage;
    public final String serviceName;
    public final long serviceId;
    public final int specialityId;
    /**
     * Also guaranteed non-null by the constructor, with the same order-sensitive comparison as
     * doctors.
     */
    public final List<String> serviceDoctors;

    @Override
    public String toString() {
        // Prints fields in constructor order, with both lists shown through their own toString.
        return "ServiceEntity(discount=" + this.discount + ", discountType=" + this.discountType + ", displayLabelMobile=" + this.displayLabelMobile + ", doctors=" + this.doctors + ", duration=" + this.duration + ", durationType=" + this.durationType + ", frequency=" + this.frequency + ", noCharge=" + this.noCharge + ", noLimit=" + this.noLimit + ", packageId=" + this.packageId + ", serviceId=" + this.serviceId + ", specialityId=" + this.specialityId + ", serviceDoctors=" + this.serviceDoctors + ", serviceImage=" + this.serviceImage + ", serviceName=" + this.serviceName + ", serviceDescription=" + this.serviceDescription + ", packageServiceId=" + this.packageServiceId + ", remainingFrequency=" + this.remainingFrequency + ')';
    }

    @Override
    public int hashCode() {
        // Fold with multiplier 31, starting from discount. For example, discount 10 gives 10 * 31
        // = 310, then a null discountType adds 0 to give 310 * 31 = 9610 before displayLabelMobile
        // is added.
        int _hash = Integer.hashCode(this.discount) * 31;
        _hash = (_hash + Objects.hashCode(this.discountType)) * 31;
        _hash = (_hash + Objects.hashCode(this.displayLabelMobile)) * 31;
        // Objects.hashCode would give 0 for a null list, but the constructor already rules that
        // out for both lists.
        _hash = (_hash + Objects.hashCode(this.doctors)) * 31;
        _hash = (_hash + Integer.hashCode(this.duration)) * 31;
        _hash = (_hash + Objects.hashCode(this.durationType)) * 31;
        _hash = (_hash + Integer.hashCode(this.frequency)) * 31;
        _hash = (_hash + Integer.hashCode(this.noCharge)) * 31;
        _hash = (_hash + Integer.hashCode(this.noLimit)) * 31;
        _hash = (_hash + Long.hashCode(this.packageId)) * 31;
        _hash = (_hash + Long.hashCode(this.serviceId)) * 31;
        _hash = (_hash + Integer.hashCode(this.specialityId)) * 31;
        _hash = (_hash + Objects.hashCode(this.serviceDoctors)) * 31;
        _hash = (_hash + Objects.hashCode(this.serviceImage)) * 31;
        _hash = (_hash + Objects.hashCode(this.serviceName)) * 31;
        _hash = (_hash + Objects.hashCode(this.serviceDescription)) * 31;
        _hash = (_hash + Long.hashCode(this.packageServiceId)) * 31;
        // remainingFrequency is the last term, so it is added without a trailing * 31.
        return _hash + Integer.hashCode(this.remainingFrequency);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut, then a type check that also rejects null.
        if (this == obj) return true;
        if (!(obj instanceof ServiceEntity)) return false;
        ServiceEntity o = (ServiceEntity) obj;
        // Primitives and ids are compared with !=, and text and lists with the null-safe
        // Intrinsics.areEqual, stopping at the first difference.
        if (this.discount != o.discount) return false;
        if (!Intrinsics.areEqual(this.discountType, o.discountType)) return false;
        if (!Intrinsics.areEqual(this.displayLabelMobile, o.displayLabelMobile)) return false;
        if (!Intrinsics.areEqual(this.doctors, o.doctors)) return false;
        if (this.duration != o.duration) return false;
        if (!Intrinsics.areEqual(this.durationType, o.durationType)) return false;
        if (this.frequency != o.frequency) return false;
        if (this.noCharge != o.noCharge) return false;
        if (this.noLimit != o.noLimit) return false;
        if (this.packageId != o.packageId) return false;
        if (this.serviceId != o.serviceId) return false;
        if (this.specialityId != o.specialityId) return false;
        if (!Intrinsics.areEqual(this.serviceDoctors, o.serviceDoctors)) return false;
        if (!Intrinsics.areEqual(this.serviceImage, o.serviceImage)) return false;
        if (!Intrinsics.areEqual(this.serviceName, o.serviceName)) return false;
        if (!Intrinsics.areEqual(this.serviceDescription, o.serviceDescription)) return false;
        if (this.packageServiceId != o.packageServiceId) return false;
        // The last field's comparison is returned directly instead of ending with return true.
        return this.remainingFrequency == o.remainingFrequency;
    }

    public ServiceEntity(int discount, String discountType, String displayLabelMobile, List<Long> doctors, int duration, String durationType, int frequency, int noCharge, int noLimit, long packageId, long serviceId, int specialityId, List<String> serviceDoctors, String serviceImage, String serviceName, String serviceDescription, long packageServiceId, int remainingFrequency) {
        // checkNotNullParameter throws with the parameter name in its message before any field is
        // assigned, so no instance is ever built with a null doctors or serviceDoctors list.
        Intrinsics.checkNotNullParameter(doctors, "doctors");
        Intrinsics.checkNotNullParameter(serviceDoctors, "serviceDoctors");
        this.discount = discount;
        this.discountType = discountType;
        this.displayLabelMobile = displayLabelMobile;
        this.doctors = doctors;
        this.duration = duration;
        this.durationType = durationType;
        this.frequency = frequency;
        this.noCharge = noCharge;
        this.noLimit = noLimit;
        this.packageId = packageId;
        this.serviceId = serviceId;
        this.specialityId = specialityId;
        this.serviceDoctors = serviceDoctors;
        this.serviceImage = serviceImage;
        this.serviceName = serviceName;
        this.serviceDescription = serviceDescription;
        this.packageServiceId = packageServiceId;
        this.remainingFrequency = remainingFrequency;
    }
}
