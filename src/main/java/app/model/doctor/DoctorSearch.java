/*
 * Holds one doctor listing as an immutable value. It carries two numeric ids, profile and contact
 * strings, and three availability flags, two of which are followed by a fee kept as text. equals,
 * hashCode and toString cover all eighteen fields in declaration order, so adding or renaming a
 * field means updating all three together with the constructor. All thirteen String fields are
 * non-null by construction.
 */
package app.model.doctor;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorSearch {

    /**
     * Both ids are primitive longs, and both take part in equality, so two listings with the same
     * userId but a different id are unequal.
     */
    public final long id;
    public final long userId;
    public final String name;
    public final String degree;
    public final String avatar;
    public final String email;
    public final String gender;
    public final String username;
    public final String specialityName;
    public final String status;
    /**
     * The phone number is held as a separate country code and number, and both are compared as
     * exact strings.
     */
    public final String mobileCountryCode;
    public final String mobileNumber;
    public final boolean inPersonBookingAvailable;
    public final boolean onlineBookingAvailable;
    /**
     * The fee is kept as text, so equality compares exact characters: "10" and "10.0" make two
     * listings unequal.
     */
    public final String onlineBookingFee;
    public final boolean onlineOnDemandAvailable;
    public final String onlineOnDemandFee;
    public final String title;

    public final int hashCode() {
        // Seeds the chain with Long.hashCode(id) * 31, then folds in userId and each string with
        // multiplier 31 through the helper calls. For id 1 the seed is 1 * 31 = 31.
        int userIdHash = BuilderHelpers.hashLong(this.userId, Long.hashCode(this.id) * 31, 31);
        int nameHash = ObjectUtils.hashString(this.name, userIdHash, 31);
        int degreeHash = ObjectUtils.hashString(this.degree, nameHash, 31);
        int avatarHash = ObjectUtils.hashString(this.avatar, degreeHash, 31);
        int emailHash = ObjectUtils.hashString(this.email, avatarHash, 31);
        int genderHash = ObjectUtils.hashString(this.gender, emailHash, 31);
        int usernameHash = ObjectUtils.hashString(this.username, genderHash, 31);
        int specialityNameHash = ObjectUtils.hashString(this.specialityName, usernameHash, 31);
        int statusHash = ObjectUtils.hashString(this.status, specialityNameHash, 31);
        int countryCodeHash = ObjectUtils.hashString(this.mobileCountryCode, statusHash, 31);
        int mobileNumberHash = ObjectUtils.hashString(this.mobileNumber, countryCodeHash, 31);
        // Each boolean adds 1 for true or 0 for false before the next multiply by 31. For example,
        // with inPersonBookingAvailable true, personHash is (mobileNumberHash + 1) * 31.
        int person = this.inPersonBookingAvailable ? 1 : 0;
        int personHash = (mobileNumberHash + person) * 31;
        int online = this.onlineBookingAvailable ? 1 : 0;
        int bookingFeeHash = ObjectUtils.hashString(this.onlineBookingFee, (personHash + online) * 31, 31);
        int onDemand = this.onlineOnDemandAvailable ? 1 : 0;
        // title's hash is added last with no further multiply, so it is the final term. The
        // constructor guarantees title is non-null, so calling hashCode on it needs no check.
        return this.title.hashCode() + ObjectUtils.hashString(this.onlineOnDemandFee, (bookingFeeHash + onDemand) * 31, 31);
    }

    public final String toString() {
        // Prints all eighteen fields as name=value pairs, so the text includes email and the
        // mobile number.
        StringBuilder builder = ObjectUtils.newBuilder("DoctorSearch(id=");
        builder.append(this.id);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", degree=");
        builder.append(this.degree);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", specialityName=");
        builder.append(this.specialityName);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", mobileCountryCode=");
        builder.append(this.mobileCountryCode);
        builder.append(", mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", inPersonBookingAvailable=");
        builder.append(this.inPersonBookingAvailable);
        builder.append(", onlineBookingAvailable=");
        builder.append(this.onlineBookingAvailable);
        builder.append(", onlineBookingFee=");
        builder.append(this.onlineBookingFee);
        builder.append(", onlineOnDemandAvailable=");
        builder.append(this.onlineOnDemandAvailable);
        builder.append(", onlineOnDemandFee=");
        builder.append(this.onlineOnDemandFee);
        builder.append(", title=");
        return ObjectUtils.appendClosing(builder, this.title, ')');
    }

    public DoctorSearch(long id, long userId, String name, String degree, String avatar, String email, String gender, String username, String specialityName, String status, String mobileCountryCode, String mobileNumber, boolean inPersonBookingAvailable, boolean onlineBookingAvailable, String onlineBookingFee, boolean onlineOnDemandAvailable, String onlineOnDemandFee, String title) {
        // All thirteen String parameters are checked before any field is set, so a null argument
        // throws and no object is returned.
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
        this.id = id;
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

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorSearch)) {
            return false;
        }
        DoctorSearch doctorSearch = (DoctorSearch) obj;
        // The cheap primitive id checks run first, so many mismatches return before any string is
        // compared. Equality needs all eighteen fields to match.
        if (this.id != doctorSearch.id) {
            return false;
        }
        if (this.userId != doctorSearch.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, doctorSearch.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.degree, doctorSearch.degree)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, doctorSearch.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, doctorSearch.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, doctorSearch.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, doctorSearch.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialityName, doctorSearch.specialityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, doctorSearch.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileCountryCode, doctorSearch.mobileCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileNumber, doctorSearch.mobileNumber)) {
            return false;
        }
        // The three flags are compared with != as primitives; the fee strings between them go
        // through areEqual.
        if (this.inPersonBookingAvailable != doctorSearch.inPersonBookingAvailable) {
            return false;
        }
        if (this.onlineBookingAvailable != doctorSearch.onlineBookingAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlineBookingFee, doctorSearch.onlineBookingFee)) {
            return false;
        }
        if (this.onlineOnDemandAvailable != doctorSearch.onlineOnDemandAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlineOnDemandFee, doctorSearch.onlineOnDemandFee)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, doctorSearch.title);
    }
}
