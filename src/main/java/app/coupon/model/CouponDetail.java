/*
 * Bundles a coupon's code, batch text, optional condition, discount amount and expiry with the
 * packages, doctors and chat rooms it lists, as an immutable value compared and hashed over all
 * nine fields. Amount and expiry stay as strings, so no parsing or date logic happens here.
 */
package app.coupon.model;

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import app.model.doctor.DoctorSearch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDetail {
    public final String code;
    public final String batchName;
    public final String description;
    /**
     * May be null; it then hashes as 0 and prints as "null".
     */
    public final CouponCondition couponCondition;
    public final String discountAmount;
    public final String expireOn;
    /**
     * Not null-checked in the constructor, unlike the other two lists, so code that reads it must
     * handle null.
     */
    public final List<AvailablePackage> availablePackages;
    public final List<DoctorSearch> availableDoctors;
    public final List<MidWideChatRoom> availableChatChannels;

    public final int hashCode() {
        // Builds from code, batchName and description, then adds couponCondition's hash (0 if
        // null) before a multiply by 31. It then folds in discountAmount, expireOn and the package
        // and doctor lists, and adds the chat channel list's hash last. That list is read directly
        // because the constructor guarantees it is non-null.
        return this.availableChatChannels.hashCode() + BuilderHelpers.hashList(this.availableDoctors, BuilderHelpers.hashList(this.availablePackages, ObjectUtils.hashString(this.expireOn, ObjectUtils.hashString(this.discountAmount, ((this.couponCondition == null ? 0 : this.couponCondition.hashCode()) + ObjectUtils.hashString(this.description, ObjectUtils.hashString(this.batchName, this.code.hashCode() * 31, 31), 31)) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("CouponDetail(code=");
        sb.append(this.code);
        sb.append(", batchName=");
        sb.append(this.batchName);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", couponCondition=");
        sb.append(this.couponCondition);
        sb.append(", discountAmount=");
        sb.append(this.discountAmount);
        sb.append(", expireOn=");
        sb.append(this.expireOn);
        sb.append(", availablePackages=");
        // Lists print through their own toString, so a null package list shows as "null".
        sb.append(this.availablePackages);
        sb.append(", availableDoctors=");
        sb.append(this.availableDoctors);
        sb.append(", availableChatChannels=");
        return BuilderHelpers.appendListAndChar(sb, this.availableChatChannels, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponDetail)) {
            return false;
        }
        CouponDetail couponDetail = (CouponDetail) obj;
        // Lists compare by element and position, so the same doctors in another order make two
        // details unequal. Element equality relies on each element type's equals.
        return Intrinsics.areEqual(this.code, couponDetail.code) && Intrinsics.areEqual(this.batchName, couponDetail.batchName) && Intrinsics.areEqual(this.description, couponDetail.description) && Intrinsics.areEqual(this.couponCondition, couponDetail.couponCondition) && Intrinsics.areEqual(this.discountAmount, couponDetail.discountAmount) && Intrinsics.areEqual(this.expireOn, couponDetail.expireOn) && Intrinsics.areEqual(this.availablePackages, couponDetail.availablePackages) && Intrinsics.areEqual(this.availableDoctors, couponDetail.availableDoctors) && Intrinsics.areEqual(this.availableChatChannels, couponDetail.availableChatChannels);
    }

    /**
     * Checks every argument except couponCondition and availablePackages; a null in any other
     * throws with that parameter's name before anything is assigned.
     */
    public CouponDetail(String code, String batchName, String description, CouponCondition couponCondition, String discountAmount, String expireOn, List<AvailablePackage> availablePackages, List<DoctorSearch> availableDoctors, List<MidWideChatRoom> availableChatChannels) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(batchName, "batchName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(discountAmount, "discountAmount");
        Intrinsics.checkNotNullParameter(expireOn, "expireOn");
        Intrinsics.checkNotNullParameter(availableDoctors, "availableDoctors");
        Intrinsics.checkNotNullParameter(availableChatChannels, "availableChatChannels");
        this.code = code;
        this.batchName = batchName;
        this.description = description;
        this.couponCondition = couponCondition;
        this.discountAmount = discountAmount;
        this.expireOn = expireOn;
        this.availablePackages = availablePackages;
        this.availableDoctors = availableDoctors;
        this.availableChatChannels = availableChatChannels;
    }
}
