/*
 * Immutable view of a chat room for display, combining text fields, a speciality id, a status, an
 * optional IsValid2 record, a list of Plan2 offers and an optional current subscription. equals
 * compares all fourteen fields in declaration order, and it delegates to the nested objects' own
 * equals for isValid, plans and currentPlan. hashCode follows the same order and treats null
 * nested values as 0, so equal rooms hash alike.
 */
package app.data.entity;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

import java.util.List;

public final class MidWideChatRoomEntity {
    public final long chatRoomId;
    public final String title;
    public final String subTitle;
    public final String chatRoomImage;
    public final String description;
    public final int specialityId;
    public final String status;
    public final IsValid2 isValid;
    public final List<Plan2> plans;
    public final String channelName;
    public final String startDate;
    public final String endDate;
    public final String price;
    public final SubscriptionHistoryDetailEntity currentPlan;

    /**
     * Nothing is null-checked, and the plans list is stored as passed. Changing that list later
     * changes this object's equality and hash.
     */
    public MidWideChatRoomEntity(long chatRoomId, String title, String subTitle, String chatRoomImage, String description, int specialityId, String status, IsValid2 isValid, List<Plan2> plans, String channelName, String startDate, String endDate, String price, SubscriptionHistoryDetailEntity currentPlan) {
        this.chatRoomId = chatRoomId;
        this.title = title;
        this.subTitle = subTitle;
        this.chatRoomImage = chatRoomImage;
        this.description = description;
        this.specialityId = specialityId;
        this.status = status;
        this.isValid = isValid;
        this.plans = plans;
        this.channelName = channelName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.price = price;
        this.currentPlan = currentPlan;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MidWideChatRoomEntity)) {
            return false;
        }
        MidWideChatRoomEntity other = (MidWideChatRoomEntity) o;
        if (this.chatRoomId != other.chatRoomId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, other.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatRoomImage, other.chatRoomImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (this.specialityId != other.specialityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        // isValid, plans and currentPlan go through Intrinsics.areEqual just like the strings.
        if (!Intrinsics.areEqual(this.isValid, other.isValid)) {
            return false;
        }
        // List equality is element by element and order-sensitive, using Plan2.equals on each
        // pair. The same plans in a different order make two rooms unequal.
        if (!Intrinsics.areEqual(this.plans, other.plans)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelName, other.channelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, other.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPlan, other.currentPlan)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first four strings are folded onto the seed Long.hashCode(chatRoomId) * 31, each
        // with multiplier 31.
        int hash = ObjectUtils.hashString(this.description, ObjectUtils.hashString(this.chatRoomImage, ObjectUtils.hashString(this.subTitle, ObjectUtils.hashString(this.title, Long.hashCode(this.chatRoomId) * 31, 31), 31), 31), 31);
        // specialityId goes through hashInt and status through hashString, both continuing from
        // the running value.
        int hash2 = ObjectUtils.hashString(this.status, BuilderHelpers.hashInt(this.specialityId, hash, 31), 31);
        IsValid2 isValid = this.isValid;
        // isValid adds its own hash, or 0 when null, and the sum is multiplied by 31 before plans
        // is folded in with hashList.
        int hash3 = BuilderHelpers.hashList(this.plans, (hash2 + (isValid == null ? 0 : isValid.hashCode())) * 31, 31);
        String channelName = this.channelName;
        // Each remaining nullable field adds its hash, or 0 when null, and the total is multiplied
        // by 31 before the next field. If channelName, startDate, endDate, price and currentPlan
        // are all null, the result is hash3 * 31^4 = hash3 * 923521, wrapping in int arithmetic.
        int hash4 = (hash3 + (channelName == null ? 0 : channelName.hashCode())) * 31;
        String startDate = this.startDate;
        int hash5 = (hash4 + (startDate == null ? 0 : startDate.hashCode())) * 31;
        String endDate = this.endDate;
        int hash6 = (hash5 + (endDate == null ? 0 : endDate.hashCode())) * 31;
        String price = this.price;
        int hash7 = (hash6 + (price == null ? 0 : price.hashCode())) * 31;
        SubscriptionHistoryDetailEntity currentPlan = this.currentPlan;
        // currentPlan is last, so it is added without a following multiply.
        return hash7 + (currentPlan != null ? currentPlan.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("MidWideChatRoomEntity(chatRoomId=");
        builder.append(this.chatRoomId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subTitle=");
        builder.append(this.subTitle);
        builder.append(", chatRoomImage=");
        builder.append(this.chatRoomImage);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", specialityId=");
        builder.append(this.specialityId);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", isValid=");
        builder.append(this.isValid);
        builder.append(", plans=");
        builder.append(this.plans);
        builder.append(", channelName=");
        builder.append(this.channelName);
        builder.append(", startDate=");
        builder.append(this.startDate);
        builder.append(", endDate=");
        builder.append(this.endDate);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", currentPlan=");
        builder.append(this.currentPlan);
        builder.append(')');
        return builder.toString();
    }
}
