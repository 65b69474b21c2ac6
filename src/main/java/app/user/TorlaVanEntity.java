package app.user;

import common.ObjectUtils;

import no.e_2;

/**
 * Immutable holder for three String fields. The constructor takes them as mobileNumber,
 * dateOfBirth, identityNumber; all are Strings, so swapped arguments still compile.
 */
public final class TorlaVanEntity {
    public final String dateOfBirth;

    public final String identityNumber;

    public final String mobileNumber;

    @Override
    public final int hashCode() {
        // The seed is mobileNumber.hashCode() * 31: "a" gives 97, so 3007. The three fields here
        // are the same three compared in equals.
        return this.identityNumber.hashCode() + ObjectUtils.combineHash(this.dateOfBirth, this.mobileNumber.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("TorlaVanEntity(mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", dateOfBirth=");
        builder.append(this.dateOfBirth);
        builder.append(", identityNumber=");
        return ObjectUtils.appendAndClose(builder, this.identityNumber, ')');
    }

    public TorlaVanEntity(String mobileNumber, String dateOfBirth, String identityNumber) {
        e_2.f(mobileNumber, "mobileNumber");
        e_2.f(dateOfBirth, "dateOfBirth");
        e_2.f(identityNumber, "identityNumber");
        this.mobileNumber = mobileNumber;
        this.dateOfBirth = dateOfBirth;
        this.identityNumber = identityNumber;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TorlaVanEntity)) {
            return false;
        }
        TorlaVanEntity torlaVanEntity = (TorlaVanEntity) object;
        if (!e_2.a(this.mobileNumber, torlaVanEntity.mobileNumber)) {
            return false;
        }
        if (!e_2.a(this.dateOfBirth, torlaVanEntity.dateOfBirth)) {
            return false;
        }
        if (!e_2.a(this.identityNumber, torlaVanEntity.identityNumber)) {
            return false;
        }
        return true;
    }
}
