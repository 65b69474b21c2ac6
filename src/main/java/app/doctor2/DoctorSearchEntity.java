/*
 * Immutable value holder for one doctor row in search results: two numeric ids, profile strings,
 * contact details, and three booking options, two of which carry fees. The constructor rejects
 * null for all thirteen String arguments, so every later method can rely on non-null strings.
 * equals, hashCode and toString each walk the same eighteen fields in constructor order rather
 * than field declaration order. Two instances are equal exactly when every field matches, and
 * hashCode folds those same fields.
 */
package app.doctor2;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;
import app.di2.BuilderHelpers;

public final class DoctorSearchEntity {
    public final String avatar;
    public final String degree;
    public final String email;
    /**
     * Numeric id printed under the label id by toString and compared with == in equals, unlike the
     * string fields.
     */
    public final long entityId;
    public final String gender;
    /**
     * Of the three availability flags, only the two online options are paired with a fee field;
     * the in-person flag has none.
     */
    public final boolean inPersonBookingAvailable;
    public final boolean onlineBookingAvailable;
    /**
     * Fees are kept as strings, so equals compares their text and not a numeric amount: "10" and
     * "10.0" are different values here.
     */
    public final String onlineBookingFee;
    public final boolean onlineOnDemandAvailable;
    public final String onlineOnDemandFee;
    public final String title;
    public final String username;
    public final long userId;
    public final String mobileCountryCode;
    public final String status;
    public final String specialityName;
    public final String name;
    public final String mobileNumber;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoctorSearchEntity)) {
            return false;
        }
        DoctorSearchEntity doctorSearchEntity = (DoctorSearchEntity) other;
        // The two primitive ids are compared first, so records with different ids stop before any
        // string is compared. Intrinsics.areEqual is null-safe, although the constructor already
        // guarantees non-null strings.
        return this.entityId == doctorSearchEntity.entityId && this.userId == doctorSearchEntity.userId && Intrinsics.areEqual(this.name, doctorSearchEntity.name) && Intrinsics.areEqual(this.degree, doctorSearchEntity.degree) && Intrinsics.areEqual(this.avatar, doctorSearchEntity.avatar) && Intrinsics.areEqual(this.email, doctorSearchEntity.email) && Intrinsics.areEqual(this.gender, doctorSearchEntity.gender) && Intrinsics.areEqual(this.username, doctorSearchEntity.username) && Intrinsics.areEqual(this.specialityName, doctorSearchEntity.specialityName) && Intrinsics.areEqual(this.status, doctorSearchEntity.status) && Intrinsics.areEqual(this.mobileCountryCode, doctorSearchEntity.mobileCountryCode) && Intrinsics.areEqual(this.mobileNumber, doctorSearchEntity.mobileNumber) && this.inPersonBookingAvailable == doctorSearchEntity.inPersonBookingAvailable && this.onlineBookingAvailable == doctorSearchEntity.onlineBookingAvailable && Intrinsics.areEqual(this.onlineBookingFee, doctorSearchEntity.onlineBookingFee) && this.onlineOnDemandAvailable == doctorSearchEntity.onlineOnDemandAvailable && Intrinsics.areEqual(this.onlineOnDemandFee, doctorSearchEntity.onlineOnDemandFee) && Intrinsics.areEqual(this.title, doctorSearchEntity.title);
    }

    @Override
    public final int hashCode() {
        // Fold each field into the running hash, multiplying by 31 between fields
        int result = Long.hashCode(this.entityId) * 31;
        // Each helper call receives the running result and the multiplier 31 and returns the new
        // running result. The order of these calls therefore fixes the hash value, and reordering
        // them changes every hash code.
        result = BuilderHelpers.hashLong(this.userId, result, 31);
        result = ObjectUtils.hashString(this.name, result, 31);
        result = ObjectUtils.hashString(this.degree, result, 31);
        result = ObjectUtils.hashString(this.avatar, result, 31);
        result = ObjectUtils.hashString(this.email, result, 31);
        result = ObjectUtils.hashString(this.gender, result, 31);
        result = ObjectUtils.hashString(this.username, result, 31);
        result = ObjectUtils.hashString(this.specialityName, result, 31);
        result = ObjectUtils.hashString(this.status, result, 31);
        result = ObjectUtils.hashString(this.mobileCountryCode, result, 31);
        result = ObjectUtils.hashString(this.mobileNumber, result, 31);
        // A boolean contributes 1 or 0 before the multiply. For example, a running result of 100
        // with inPersonBookingAvailable true becomes (100 + 1) * 31 = 3131.
        result = (result + (this.inPersonBookingAvailable ? 1 : 0)) * 31;
        result = (result + (this.onlineBookingAvailable ? 1 : 0)) * 31;
        result = ObjectUtils.hashString(this.onlineBookingFee, result, 31);
        result = (result + (this.onlineOnDemandAvailable ? 1 : 0)) * 31;
        result = ObjectUtils.hashString(this.onlineOnDemandFee, result, 31);
        // title is added last with no trailing multiply. It is dereferenced directly because the
        // constructor has already checked it for null.
        return this.title.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Output starts with the class name and the label id for entityId, then lists the fields
        // in constructor order.
        StringBuilder sb = ObjectUtils.newBuilder("DoctorSearchEntity(id=");
        sb.append(this.entityId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", degree=");
        sb.append(this.degree);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", specialityName=");
        sb.append(this.specialityName);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", mobileCountryCode=");
        sb.append(this.mobileCountryCode);
        sb.append(", mobileNumber=");
        sb.append(this.mobileNumber);
        sb.append(", inPersonBookingAvailable=");
        sb.append(this.inPersonBookingAvailable);
        sb.append(", onlineBookingAvailable=");
        sb.append(this.onlineBookingAvailable);
        sb.append(", onlineBookingFee=");
        sb.append(this.onlineBookingFee);
        sb.append(", onlineOnDemandAvailable=");
        sb.append(this.onlineOnDemandAvailable);
        sb.append(", onlineOnDemandFee=");
        sb.append(this.onlineOnDemandFee);
        sb.append(", title=");
        // The last field is passed to ObjectUtils.appendClosing together with the closing
        // character ')' instead of two further appends.
        return ObjectUtils.appendClosing(sb, this.title, ')');
    }

    /**
     * All thirteen string arguments are checked before any field is assigned, so a null string
     * stops construction with the parameter name in the exception message. The two ids and four
     * flags are primitives and need no check.
     */
    public DoctorSearchEntity(long entityId, long userId, String name, String degree, String avatar, String email, String gender, String username, String specialityName, String status, String mobileCountryCode, String mobileNumber, boolean inPersonBookingAvailable, boolean onlineBookingAvailable, String onlineBookingFee, boolean onlineOnDemandAvailable, String onlineOnDemandFee, String title) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(degree, "degree");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(specialityName, "specialityName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(mobileCountryCode, "mobileCountryCode");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(onlineBookingFee, "onlineBookingFee");
        Intrinsics.checkNotNullParameter(onlineOnDemandFee, "onlineOnDemandFee");
        Intrinsics.checkNotNullParameter(title, "title");
        this.entityId = entityId;
        this.userId = userId;
        this.name = name;
        this.degree = degree;
        this.avatar = avatar;
        this.email = email;
        this.gender = gender;
        this.username = username;
        this.specialityName = specialityName;
        this.status = status;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNumber = mobileNumber;
        this.inPersonBookingAvailable = inPersonBookingAvailable;
        this.onlineBookingAvailable = onlineBookingAvailable;
        this.onlineBookingFee = onlineBookingFee;
        this.onlineOnDemandAvailable = onlineOnDemandAvailable;
        this.onlineOnDemandFee = onlineOnDemandFee;
        this.title = title;
    }
}
