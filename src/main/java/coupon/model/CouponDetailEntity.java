/*
 * Immutable aggregate describing one coupon in detail. It holds the code, amount, expiry, batch
 * name and description strings, the CouponConditionEntity attached to the coupon, and lists of
 * packages, doctors and chat channels. Equality is deep: it delegates to
 * CouponConditionEntity.equals and to List.equals, which in turn use AvailablePackageEntity.equals
 * and the doctor and channel entities' own equals. hashCode follows the same fields in the same
 * order, so for this class to behave in hash-based collections the nested types' hashCode must
 * agree with their equals.
 */
package coupon.model;

import app.data.entity.MidWideChatRoomEntity;
import app.doctor2.DoctorSearchEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDetailEntity {
    /**
     * May be null: it is handled the same way as availableDoctors in both hashCode and equals.
     */
    public final List<MidWideChatRoomEntity> availableChatChannels;
    /**
     * May be null: hashCode maps a null list to 0, and equals treats two nulls as equal but a null
     * list as different from an empty one.
     */
    public final List<DoctorSearchEntity> availableDoctors;
    public final List<AvailablePackageEntity> availablePackages;
    public final String batchName;
    public final String code;
    public final CouponConditionEntity couponConditionEntity;
    public final String description;
    public final String discountAmount;
    public final String expireOn;

    public CouponDetailEntity(String code, String discountAmount, String expireOn, String batchName, String description, CouponConditionEntity couponConditionEntity, List<AvailablePackageEntity> availablePackages, List<DoctorSearchEntity> availableDoctors, List<MidWideChatRoomEntity> availableChatChannels) {
        this.code = code;
        this.discountAmount = discountAmount;
        this.expireOn = expireOn;
        this.batchName = batchName;
        this.description = description;
        this.couponConditionEntity = couponConditionEntity;
        this.availablePackages = availablePackages;
        this.availableDoctors = availableDoctors;
        this.availableChatChannels = availableChatChannels;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CouponDetailEntity(code=");
        sb.append(this.code);
        sb.append(", discountAmount=");
        sb.append(this.discountAmount);
        sb.append(", expireOn=");
        sb.append(this.expireOn);
        sb.append(", batchName=");
        sb.append(this.batchName);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", couponConditionEntity=");
        sb.append(this.couponConditionEntity);
        sb.append(", availablePackages=");
        sb.append(this.availablePackages);
        sb.append(", availableDoctors=");
        sb.append(this.availableDoctors);
        sb.append(", availableChatChannels=");
        sb.append(this.availableChatChannels);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The first seven fields are always dereferenced, so code through availablePackages must
        // be non-null or this throws NullPointerException. The nested condition's hash in turn
        // needs its two strings to be non-null.
        int hashCode = ((((((((((((this.code.hashCode() * 31) + this.discountAmount.hashCode()) * 31) + this.expireOn.hashCode()) * 31) + this.batchName.hashCode()) * 31) + this.description.hashCode()) * 31) + this.couponConditionEntity.hashCode()) * 31) + this.availablePackages.hashCode()) * 31;
        List<DoctorSearchEntity> list = this.availableDoctors;
        // i becomes the chat-channel term and stays 0 when that list is null. With both optional
        // lists null, the result is the fold of the first seven fields multiplied by 31 twice.
        int i = 0;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        List<MidWideChatRoomEntity> list2 = this.availableChatChannels;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponDetailEntity)) {
            return false;
        }
        CouponDetailEntity couponDetailEntity = (CouponDetailEntity) other;
        if (!Intrinsics.areEqual(this.code, couponDetailEntity.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountAmount, couponDetailEntity.discountAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireOn, couponDetailEntity.expireOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchName, couponDetailEntity.batchName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, couponDetailEntity.description)) {
            return false;
        }
        // Nested comparison: areEqual calls CouponConditionEntity.equals when the first argument
        // is non-null, so conditions are compared field by field rather than by identity.
        if (!Intrinsics.areEqual(this.couponConditionEntity, couponDetailEntity.couponConditionEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availablePackages, couponDetailEntity.availablePackages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableDoctors, couponDetailEntity.availableDoctors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableChatChannels, couponDetailEntity.availableChatChannels)) {
            return false;
        }
        return true;
    }
}
