/*
 * Describes a gift receiver as a long id plus six strings, none of them null-checked on
 * construction. hashCode dereferences hrn directly, so an instance with a null hrn can be compared
 * and printed but not hashed. equals, hashCode and toString cover the same seven fields in the
 * same order.
 */
package app.data.entity2;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GiftReceiverEntity {
    public final String avatar;
    public final long id;
    public final String mobileCountryCode;
    public final String mobileNumber;
    public final String name;
    public final String title;

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits of id together with XOR. For id 5 that
        // gives 5, so the running value starts at 155.
        int result = Long.hashCode(this.id) * 31;
        result = ObjectUtils.hashString(this.avatar, result, 31);
        result = ObjectUtils.hashString(this.title, result, 31);
        result = ObjectUtils.hashString(this.name, result, 31);
        result = ObjectUtils.hashString(this.mobileCountryCode, result, 31);
        result = ObjectUtils.hashString(this.mobileNumber, result, 31);
        // hrn is the last term and is added without a trailing multiply by 31.
        return this.hrn.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GiftReceiverEntity(id=");
        sb.append(this.id);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", mobileCountryCode=");
        sb.append(this.mobileCountryCode);
        sb.append(", mobileNumber=");
        sb.append(this.mobileNumber);
        sb.append(", hrn=");
        return ObjectUtils.appendClosing(sb, this.hrn, ')');
    }

    /**
     * id comes first even though hrn is declared last among the fields. The argument order, not
     * the declaration order, is what equals, hashCode and toString follow.
     */
    public GiftReceiverEntity(long id, String avatar, String title, String name, String mobileCountryCode, String mobileNumber, String hrn) {
        this.id = id;
        this.avatar = avatar;
        this.title = title;
        this.name = name;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNumber = mobileNumber;
        this.hrn = hrn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftReceiverEntity)) {
            return false;
        }
        GiftReceiverEntity giftReceiverEntity = (GiftReceiverEntity) obj;
        // The primitive id is compared first. The strings then use areEqual, which accepts null on
        // either side.
        if (this.id != giftReceiverEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, giftReceiverEntity.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, giftReceiverEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, giftReceiverEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileCountryCode, giftReceiverEntity.mobileCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileNumber, giftReceiverEntity.mobileNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrn, giftReceiverEntity.hrn)) {
            return false;
        }
        return true;
    }

    public final String hrn;
}
