/*
 * Holds one gift's receiver and delivery details as eight immutable strings. The constructor
 * rejects null for every field except receiverNameMM, the only nullable one. hashCode, equals and
 * toString all walk the fields in constructor order. equals and hashCode must keep covering the
 * same set, so that equal records hash alike.
 */
package app.data.entity2;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GiftHistoryEntity {
    public final String countryCode;
    public final String packageName;
    public final String phoneNumber;
    public final String receivedDate;
    public final String receiverAvatar;
    public final String receiverName;
    public final String receiverNameMM;
    public final String receiverTitle;

    @Override
    public final int hashCode() {
        // Seeds the hash with receiverAvatar's hash times 31; for example "a" (hash 97) gives
        // 3007. Later fields are folded in one by one with multiplier 31, and countryCode is
        // simply added at the end.
        int result = this.receiverAvatar.hashCode() * 31;
        result = ObjectUtils.hashString(this.receiverName, result, 31);
        String str = this.receiverNameMM;
        // receiverNameMM may be null, so it is added as 0 in that case before the sum is
        // multiplied by 31.
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        result = ObjectUtils.hashString(this.receiverTitle, result, 31);
        result = ObjectUtils.hashString(this.packageName, result, 31);
        result = ObjectUtils.hashString(this.receivedDate, result, 31);
        result = ObjectUtils.hashString(this.phoneNumber, result, 31);
        return this.countryCode.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GiftHistoryEntity(receiverAvatar=");
        // toString prints every field in constructor order, and StringBuilder.append writes a null
        // receiverNameMM as "null".
        sb.append(this.receiverAvatar);
        sb.append(", receiverName=");
        sb.append(this.receiverName);
        sb.append(", receiverNameMM=");
        sb.append(this.receiverNameMM);
        sb.append(", receiverTitle=");
        sb.append(this.receiverTitle);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", receivedDate=");
        sb.append(this.receivedDate);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", countryCode=");
        return ObjectUtils.appendClosing(sb, this.countryCode, ')');
    }

    public GiftHistoryEntity(String receiverAvatar, String receiverName, String receiverNameMM, String receiverTitle, String packageName, String receivedDate, String phoneNumber, String countryCode) {
        // Each check throws before any field is assigned. receiverNameMM has no check and may be
        // null, which both hashCode and equals handle.
        Intrinsics.checkNotNullParameter(receiverAvatar, "receiverAvatar");
        Intrinsics.checkNotNullParameter(receiverName, "receiverName");
        Intrinsics.checkNotNullParameter(receiverTitle, "receiverTitle");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(receivedDate, "receivedDate");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.receiverAvatar = receiverAvatar;
        this.receiverName = receiverName;
        this.receiverNameMM = receiverNameMM;
        this.receiverTitle = receiverTitle;
        this.packageName = packageName;
        this.receivedDate = receivedDate;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftHistoryEntity)) {
            return false;
        }
        GiftHistoryEntity giftHistoryEntity = (GiftHistoryEntity) obj;
        // Fields are compared in constructor order, and the first mismatch returns false. areEqual
        // treats two nulls as equal, which matters here only for receiverNameMM.
        if (!Intrinsics.areEqual(this.receiverAvatar, giftHistoryEntity.receiverAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiverName, giftHistoryEntity.receiverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiverNameMM, giftHistoryEntity.receiverNameMM)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiverTitle, giftHistoryEntity.receiverTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, giftHistoryEntity.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receivedDate, giftHistoryEntity.receivedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, giftHistoryEntity.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, giftHistoryEntity.countryCode)) {
            return false;
        }
        return true;
    }
}
