/*
 * Value holder for a doctor's user account details: username, two name forms, title, email, and a
 * phone number split into country code and number. Every field may be null because the constructor
 * stores its arguments unchecked. equals and hashCode both handle null field by field, over the
 * same seven fields in the same order.
 */
package app.doctor2;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class DoctorUserEntity {
    public final String email;
    public final String mobileCountryCode;
    public final String mobileNumber;
    public final String name;
    public final String nameMm;
    public final String title;
    public final String username;

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("DoctorUserEntity(username=");
        sb.append(this.username);
        sb.append(", name=");
        sb.append(this.name);
        // The label here is nameMM with uppercase MM, unlike the field nameMm, so log text does
        // not match the field name exactly.
        sb.append(", nameMM=");
        sb.append(this.nameMm);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", mobileCountryCode=");
        sb.append(this.mobileCountryCode);
        sb.append(", mobileNumber=");
        return ObjectUtils.appendClosing(sb, this.mobileNumber, ')');
    }

    public DoctorUserEntity(String username, String name, String nameMm, String title, String email, String mobileCountryCode, String mobileNumber) {
        this.username = username;
        this.name = name;
        this.nameMm = nameMm;
        this.title = title;
        this.email = email;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorUserEntity)) {
            return false;
        }
        DoctorUserEntity doctorUserEntity = (DoctorUserEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as unequal,
        // so missing values compare consistently.
        return Intrinsics.areEqual(this.username, doctorUserEntity.username) && Intrinsics.areEqual(this.name, doctorUserEntity.name) && Intrinsics.areEqual(this.nameMm, doctorUserEntity.nameMm) && Intrinsics.areEqual(this.title, doctorUserEntity.title) && Intrinsics.areEqual(this.email, doctorUserEntity.email) && Intrinsics.areEqual(this.mobileCountryCode, doctorUserEntity.mobileCountryCode) && Intrinsics.areEqual(this.mobileNumber, doctorUserEntity.mobileNumber);
    }

    @Override
    public final int hashCode() {
        String username = this.username;
        // Each null field contributes 0. With only username set, to a string whose hash is h, the
        // remaining six multiplications give h * 31^6. An instance with every field null hashes to
        // 0.
        int result = (username == null ? 0 : username.hashCode()) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String nameMm = this.nameMm;
        result = (result + (nameMm == null ? 0 : nameMm.hashCode())) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String mobileCountryCode = this.mobileCountryCode;
        result = (result + (mobileCountryCode == null ? 0 : mobileCountryCode.hashCode())) * 31;
        String mobileNumber = this.mobileNumber;
        // The last field is added without a further multiply, matching the usual 31-based scheme.
        return result + (mobileNumber != null ? mobileNumber.hashCode() : 0);
    }
}
