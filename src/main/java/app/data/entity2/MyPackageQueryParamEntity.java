/*
 * Holds a long patientId plus four optional string filters as an immutable value. equals and
 * hashCode treat every string as nullable, so instances can be compared and used as hash keys with
 * any filter missing. toString prints the values in constructor order.
 */
package app.data.entity2;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MyPackageQueryParamEntity {
    public final long patientId;
    public final String search;
    public final String to;

    @Override
    public final String toString() {
        // search, from and to print as "null" when absent, because StringBuilder.append does so
        // for a null String.
        StringBuilder sb = new StringBuilder("MyPackageQueryParamEntity(patientId=");
        sb.append(this.patientId);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(", expire=");
        return ObjectUtils.appendClosing(sb, this.expire, ')');
    }

    public MyPackageQueryParamEntity(long patientId, String search, String from, String to, String expire) {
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
        if (!(obj instanceof MyPackageQueryParamEntity)) {
            return false;
        }
        MyPackageQueryParamEntity myPackageQueryParamEntity = (MyPackageQueryParamEntity) obj;
        // patientId is compared first and then the four strings with areEqual. Two null filters
        // match each other, but a null filter never matches a non-null one.
        if (this.patientId != myPackageQueryParamEntity.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, myPackageQueryParamEntity.search)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.from, myPackageQueryParamEntity.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.to, myPackageQueryParamEntity.to)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expire, myPackageQueryParamEntity.expire)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each string contributes 0 when null, before the multiply. For patientId 2 with all
        // strings null, the hash is 2 * 31^4 = 1,847,042.
        int result = Long.hashCode(this.patientId) * 31;
        String str = this.search;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        String fromValue = this.from;
        result = (result + (fromValue == null ? 0 : fromValue.hashCode())) * 31;
        String toValue = this.to;
        result = (result + (toValue == null ? 0 : toValue.hashCode())) * 31;
        String expireValue = this.expire;
        // expire is the last term and is added without a trailing multiply.
        return result + (expireValue != null ? expireValue.hashCode() : 0);
    }

    public final String expire;
    public final String from;
}
