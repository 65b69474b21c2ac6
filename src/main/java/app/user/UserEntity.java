/*
 * Holds a user's profile as an immutable object in which any String may be null. equals copes with
 * null through Intrinsics.areEqual, which treats two nulls as equal and a null against a non-null
 * as unequal. toString lets StringBuilder print a null as "null", and hashCode tests address for
 * null itself. The boolean registered takes part in all three methods, handled apart from the
 * String fields in each.
 */
package app.user;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder of twelve String fields and one boolean. Unlike the other entity classes, its
 * constructor assigns arguments directly with no Intrinsics.checkNotNullParameter call.
 */
public final class UserEntity {
    public final String address;

    /**
     * dob is plain text, so equals tells "1990-01-02" apart from "1990-1-2".
     */
    public final String dob;

    public final String email;

    public final String firstName;

    public final String genderName;

    public final String hrnId;

    public final String hrnNo;

    public final String identityNumber;

    public final String lastName;

    public final String middleName;

    public final String mobileNo;

    /**
     * The only non-String field, compared with != after all twelve Strings have matched.
     */
    public final boolean registered;

    public final String title;

    @Override
    public final int hashCode() {
        // registered is added outside the fold as 1 or 0, so two objects differing only in
        // registered have hash codes exactly 1 apart. The fold seeds with address's hash (0 if null) * 31
        // and ends with title, and it covers every field compared in equals.
        return ObjectUtils.hashString(this.title, ObjectUtils.hashString(this.mobileNo, ObjectUtils.hashString(this.genderName, ObjectUtils.hashString(this.identityNumber, ObjectUtils.hashString(this.lastName, ObjectUtils.hashString(this.middleName, ObjectUtils.hashString(this.firstName, ObjectUtils.hashString(this.email, ObjectUtils.hashString(this.dob, ObjectUtils.hashString(this.hrnId, ObjectUtils.hashString(this.hrnNo, (this.address == null ? 0 : this.address.hashCode()) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31) + (this.registered ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Labels follow constructor order. A null field prints as the text "null", so a null
        // firstName and the literal string "null" look the same here even though equals tells them
        // apart.
        StringBuilder builder = ObjectUtils.newBuilder("UserEntity(address=");
        builder.append(this.address);
        builder.append(", hrnNo=");
        builder.append(this.hrnNo);
        builder.append(", hrnId=");
        builder.append(this.hrnId);
        builder.append(", dob=");
        builder.append(this.dob);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", middleName=");
        builder.append(this.middleName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", identityNumber=");
        builder.append(this.identityNumber);
        builder.append(", genderName=");
        builder.append(this.genderName);
        builder.append(", mobileNo=");
        builder.append(this.mobileNo);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", registered=");
        // registered, the last field, goes with ')' to BuilderHelpers.appendBooleanAndChar, whose
        // return value is the result.
        return BuilderHelpers.appendBooleanAndChar(builder, this.registered, ')');
    }

    /**
     * No argument is checked, so null is a valid value for every String field and each method
     * reading them must stay null-tolerant. A direct call such as title.hashCode() would throw for
     * a null title.
     */
    public UserEntity(String address, String hrnNo, String hrnId, String dob, String email, String firstName, String middleName, String lastName, String identityNumber, String genderName, String mobileNo, String title, boolean registered) {
        this.address = address;
        this.hrnNo = hrnNo;
        this.hrnId = hrnId;
        this.dob = dob;
        this.email = email;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.identityNumber = identityNumber;
        this.genderName = genderName;
        this.mobileNo = mobileNo;
        this.title = title;
        this.registered = registered;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserEntity)) {
            return false;
        }
        UserEntity userEntity = (UserEntity) object;
        // A null address matches only another null address, and areEqual never calls equals on a
        // null side.
        if (!Intrinsics.areEqual(this.address, userEntity.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrnNo, userEntity.hrnNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrnId, userEntity.hrnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dob, userEntity.dob)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userEntity.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, userEntity.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.middleName, userEntity.middleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, userEntity.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identityNumber, userEntity.identityNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genderName, userEntity.genderName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileNo, userEntity.mobileNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, userEntity.title)) {
            return false;
        }
        // Checked last, after every String, so two objects that differ only in registered still
        // run all twelve String comparisons first.
        if (this.registered != userEntity.registered) {
            return false;
        }
        // Reached only when all thirteen fields match.
        return true;
    }
}
