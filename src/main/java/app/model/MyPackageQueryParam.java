/*
 * Carries a patient id plus four optional String filters with value semantics. Any of the strings
 * may be null, since the constructor checks nothing, and equals, hashCode and toString treat null
 * as a value of its own.
 */
package app.model;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MyPackageQueryParam {
    public final String expire;
    public final String from;
    public final long patientId;
    public final String search;
    public final String to;

    @Override
    public final String toString() {
        // Null filters print as null, for example MyPackageQueryParam(patientId=10, search=null,
        // from=null, to=null, expire=null).
        StringBuilder builder = ObjectUtils.newBuilder("MyPackageQueryParam(patientId=");
        builder.append(this.patientId);
        builder.append(", search=");
        builder.append(this.search);
        builder.append(", from=");
        builder.append(this.from);
        builder.append(", to=");
        builder.append(this.to);
        builder.append(", expire=");
        return ObjectUtils.appendClosing(builder, this.expire, ')');
    }

    public MyPackageQueryParam(long patientId, String search, String from, String to, String expire) {
        this.patientId = patientId;
        this.search = search;
        this.from = from;
        this.to = to;
        this.expire = expire;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyPackageQueryParam)) {
            return false;
        }
        MyPackageQueryParam myPackageQueryParam = (MyPackageQueryParam) obj;
        // A null filter equals only another null, so a null search and an empty search are
        // different parameters.
        return this.patientId == myPackageQueryParam.patientId && Intrinsics.areEqual(this.search, myPackageQueryParam.search) && Intrinsics.areEqual(this.from, myPackageQueryParam.from) && Intrinsics.areEqual(this.to, myPackageQueryParam.to) && Intrinsics.areEqual(this.expire, myPackageQueryParam.expire);
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when null before the next multiplication by 31. With
        // patientId 10 and every filter null, the steps give 310, 9610, 297910 and 9235210, and
        // the final add leaves 9235210.
        int hashCode = Long.hashCode(this.patientId) * 31;
        String searchValue = this.search;
        int hashCode2 = (hashCode + (searchValue == null ? 0 : searchValue.hashCode())) * 31;
        String fromValue = this.from;
        int hashCode3 = (hashCode2 + (fromValue == null ? 0 : fromValue.hashCode())) * 31;
        String toValue = this.to;
        int hashCode4 = (hashCode3 + (toValue == null ? 0 : toValue.hashCode())) * 31;
        String expireValue = this.expire;
        return hashCode4 + (expireValue != null ? expireValue.hashCode() : 0);
    }
}
