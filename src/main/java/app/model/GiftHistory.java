/*
 * Holds one received-gift entry as eight immutable String fields with value semantics. The
 * constructor rejects null for every field except receiverNameMM, so the value methods treat that
 * one field null-safely and call the others directly. equals, hashCode and toString use the
 * constructor's parameter order, while the fields are declared alphabetically. getDate exposes
 * receivedDate under another name.
 */
package app.model;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GiftHistory {
    public final String countryCode;
    public final String packageName;
    public final String phoneNumber;
    public final String receivedDate;
    public final String receiverAvatar;
    public final String receiverName;
    /**
     * The only field that may be null.
     */
    public final String receiverNameMM;
    public final String receiverTitle;

    /** The day the gift was received, as the gift history screens filter it. */
    public final String getDate() {
        return receivedDate;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from receiverAvatar, the first constructor parameter, multiplied by 31,
        // then folds in receiverName.
        int hash = ObjectUtils.hashString(this.receiverName, this.receiverAvatar.hashCode() * 31, 31);
        String nameMM = this.receiverNameMM;
        // Reads inside out. receiverNameMM is added (0 when null) and multiplied by 31.
        // phoneNumber, receiverTitle, packageName and receivedDate then go through the helper in
        // turn, and countryCode's hash is added last with no multiplication.
        return this.countryCode.hashCode() + ObjectUtils.hashString(this.receivedDate, ObjectUtils.hashString(this.packageName, ObjectUtils.hashString(this.receiverTitle, ObjectUtils.hashString(this.phoneNumber, (hash + (nameMM == null ? 0 : nameMM.hashCode())) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("GiftHistory(receiverAvatar=");
        builder.append(this.receiverAvatar);
        builder.append(", receiverName=");
        builder.append(this.receiverName);
        builder.append(", receiverNameMM=");
        builder.append(this.receiverNameMM);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", receiverTitle=");
        builder.append(this.receiverTitle);
        builder.append(", packageName=");
        builder.append(this.packageName);
        builder.append(", receivedDate=");
        builder.append(this.receivedDate);
        builder.append(", countryCode=");
        return ObjectUtils.appendClosing(builder, this.countryCode, ')');
    }

    /**
     * Seven checks cover every parameter except receiverNameMM. Each runs before assignment, so a
     * null throws before any field is set.
     */
    public GiftHistory(String receiverAvatar, String receiverName, String receiverNameMM, String phoneNumber, String receiverTitle, String packageName, String receivedDate, String countryCode) {
        Intrinsics.checkNotNullParameter(receiverAvatar, "receiverAvatar");
        Intrinsics.checkNotNullParameter(receiverName, "receiverName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(receiverTitle, "receiverTitle");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(receivedDate, "receivedDate");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.receiverAvatar = receiverAvatar;
        this.receiverName = receiverName;
        this.receiverNameMM = receiverNameMM;
        this.phoneNumber = phoneNumber;
        this.receiverTitle = receiverTitle;
        this.packageName = packageName;
        this.receivedDate = receivedDate;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftHistory)) {
            return false;
        }
        GiftHistory giftHistory = (GiftHistory) obj;
        // Compares the exact text of every field, so receivedDate strings in different formats are
        // unequal even for the same day.
        return Intrinsics.areEqual(this.receiverAvatar, giftHistory.receiverAvatar) && Intrinsics.areEqual(this.receiverName, giftHistory.receiverName) && Intrinsics.areEqual(this.receiverNameMM, giftHistory.receiverNameMM) && Intrinsics.areEqual(this.phoneNumber, giftHistory.phoneNumber) && Intrinsics.areEqual(this.receiverTitle, giftHistory.receiverTitle) && Intrinsics.areEqual(this.packageName, giftHistory.packageName) && Intrinsics.areEqual(this.receivedDate, giftHistory.receivedDate) && Intrinsics.areEqual(this.countryCode, giftHistory.countryCode);
    }
}
