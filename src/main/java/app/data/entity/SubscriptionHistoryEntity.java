/*
 * Immutable summary of one subscription history item. It holds ids for the entry and its chat
 * channel, a primitive price with its currency, a display title and photo, and start and end dates
 * as strings. The constructor stores the values unchecked. equals, hashCode and toString all cover
 * the eight fields in declaration order.
 */
package app.data.entity;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class SubscriptionHistoryEntity {
    public final long id;
    public final long chatChannelId;
    /**
     * This is a primitive double, so price can never be null. equals boxes it only to compare.
     */
    public final double price;
    public final java.lang.String currency;
    public final java.lang.String title;
    public final java.lang.String photo;
    public final java.lang.String startDate;
    public final java.lang.String endDate;

    /**
     * For id 5, Long.hashCode gives 5 and the fold starts at 155. The channel id, price and
     * strings are then mixed in through the helpers, each called with the running result and 31.
     */
    @Override
    public final int hashCode() {
        int result = Long.hashCode(id) * 31;
        result = BuilderHelpers.hashLong(chatChannelId, result, 31);
        result = BuilderHelpers.hashDouble(price, result, 31);
        result = ObjectUtils.hashString(currency, result, 31);
        result = ObjectUtils.hashString(title, result, 31);
        result = ObjectUtils.hashString(photo, result, 31);
        result = ObjectUtils.hashString(startDate, result, 31);
        // endDate is added directly, with a null endDate counting as 0. The other
        // strings go through ObjectUtils.hashString.
        return (endDate == null ? 0 : endDate.hashCode()) + result;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionHistoryEntity)) {
            return false;
        }
        SubscriptionHistoryEntity that = (SubscriptionHistoryEntity) other;
        if (id != that.id) {
            return false;
        }
        if (chatChannelId != that.chatChannelId) {
            return false;
        }
        // Boxing to Double makes the comparison use Double.equals, so NaN matches NaN and 0.0
        // differs from -0.0, unlike a plain == on the primitives.
        if (!Intrinsics.areEqual((Double) price, (Double) that.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(currency, that.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, that.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(startDate, that.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, that.endDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final java.lang.String toString() {
        // endDate and the closing ')' are passed to ObjectUtils.appendClosing instead of being
        // chained.
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("SubscriptionHistoryEntity(id=").append(id)
                .append(", chatChannelId=").append(chatChannelId).append(", price=").append(price)
                .append(", currency=").append(currency).append(", title=").append(title).append(", photo=")
                .append(photo).append(", startDate=").append(startDate).append(", endDate="), endDate, ')');
    }

    public SubscriptionHistoryEntity(long id, long chatChannelId, double price,
            java.lang.String currency,
            java.lang.String title,
            java.lang.String photo,
            java.lang.String startDate,
            java.lang.String endDate) {
        super();
        this.id = id;
        this.chatChannelId = chatChannelId;
        this.price = price;
        this.currency = currency;
        this.title = title;
        this.photo = photo;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
