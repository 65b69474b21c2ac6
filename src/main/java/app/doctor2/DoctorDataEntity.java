/*
 * Holds one doctor's detail record as twenty nullable public fields, each set once by the
 * constructor and never changed afterwards. Equality and hashing cover every field in the same
 * order, so two instances built from equal values compare equal and hash alike. The nested values
 * (the facilities list, speciality and user) take part through their own equals and hashCode.
 * toString prints every field for logging.
 */
package app.doctor2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DoctorDataEntity {

    public final String avatar;

    public final String biography;

    public final String degree;

    public final String emrId;

    public final String experience;

    /**
     * Compared with List.equals, which matches elements pairwise in order, so the same facilities
     * in a different order make two records unequal.
     */
    public final List<app.doctor2.FacilityEntity> facilities;

    public final String gender;

    /**
     * Boxed, so null is a third state apart from false; Boolean.TRUE.equals(value) treats null as
     * not available, while unboxing a null here would throw.
     */
    public final Boolean inPersonBookingAvailable;

    public final String language;

    public final Boolean onlineBookingAvailable;

    /**
     * Fees are kept as text and compared by string equality, so "10" and "10.0" make two unequal
     * records; parse them before doing arithmetic.
     */
    public final String onlineBookingFee;

    public final Boolean onlineOnDemandAvailable;

    public final String onlineOnDemandFee;

    public final Boolean onlineTimeslotDisplay;

    public final SpecialityEntityForDetail speciality;

    public final Boolean supportChatEnable;

    public final String name;

    /**
     * Boxed so a missing id stays null; its hash mixes the high and low 32 bits of the long value.
     */
    public final Long userId;

    public final Boolean videoChatEnable;

    public final DoctorUserEntity user;

    /**
     * Stores each argument as passed, with no checks; any of them may be null, and the facilities
     * list is kept by reference here rather than copied.
     */
    public DoctorDataEntity(final String avatar, final String biography, final String degree,
                            final String emrId, final String experience,
                            final List<FacilityEntity> facilities, final String gender,
                            final Boolean inPersonBookingAvailable, final String language,
                            final Boolean onlineBookingAvailable, final String onlineBookingFee,
                            final Boolean onlineOnDemandAvailable, final String onlineOnDemandFee,
                            final Boolean onlineTimeslotDisplay, final SpecialityEntityForDetail speciality,
                            final Boolean supportChatEnable, final String name, final Long userId,
                            final Boolean videoChatEnable, final DoctorUserEntity user) {
        this.avatar = avatar;
        this.biography = biography;
        this.degree = degree;
        this.emrId = emrId;
        this.experience = experience;
        this.facilities = facilities;
        this.gender = gender;
        this.inPersonBookingAvailable = inPersonBookingAvailable;
        this.language = language;
        this.onlineBookingAvailable = onlineBookingAvailable;
        this.onlineBookingFee = onlineBookingFee;
        this.onlineOnDemandAvailable = onlineOnDemandAvailable;
        this.onlineOnDemandFee = onlineOnDemandFee;
        this.onlineTimeslotDisplay = onlineTimeslotDisplay;
        this.speciality = speciality;
        this.supportChatEnable = supportChatEnable;
        this.name = name;
        this.userId = userId;
        this.videoChatEnable = videoChatEnable;
        this.user = user;
    }

    /**
     * Builds the text by string concatenation, so null fields print as "null" and nested values
     * print through their own toString; the text begins with DataEntity( rather than the class
     * name.
     */
    @Override
    public final String toString() {
        return "DataEntity(avatar=" + avatar + ", biography=" + biography + ", degree=" + degree + ", emrId=" + emrId + ", experience=" + experience + ", facilities=" + facilities + ", gender=" + gender + ", inPersonBookingAvailable=" + inPersonBookingAvailable + ", language=" + language + ", onlineBookingAvailable=" + onlineBookingAvailable + ", onlineBookingFee=" + onlineBookingFee + ", onlineOnDemandAvailable=" + onlineOnDemandAvailable + ", onlineOnDemandFee=" + onlineOnDemandFee + ", onlineTimeslotDisplay=" + onlineTimeslotDisplay + ", speciality=" + speciality + ", supportChatEnable=" + supportChatEnable + ", name=" + name + ", userId=" + userId + ", videoChatEnable=" + videoChatEnable + ", user=" + user + ')';
    }

    /**
     * Folds each field into a running total as result * 31 + fieldHash, with null counting as 0,
     * in the same order that equals checks them. With every field null the result is 0; the
     * multiplications overflow int and wrap silently, which does no harm to hashing.
     */
    @Override
    public final int hashCode() {
        int result = avatar == null ? 0 : avatar.hashCode();
        result = result * 31 + (biography == null ? 0 : biography.hashCode());
        result = result * 31 + (degree == null ? 0 : degree.hashCode());
        result = result * 31 + (emrId == null ? 0 : emrId.hashCode());
        result = result * 31 + (experience == null ? 0 : experience.hashCode());
        result = result * 31 + (facilities == null ? 0 : facilities.hashCode());
        result = result * 31 + (gender == null ? 0 : gender.hashCode());
        result = result * 31 + (inPersonBookingAvailable == null ? 0 : inPersonBookingAvailable.hashCode());
        result = result * 31 + (language == null ? 0 : language.hashCode());
        result = result * 31 + (onlineBookingAvailable == null ? 0 : onlineBookingAvailable.hashCode());
        result = result * 31 + (onlineBookingFee == null ? 0 : onlineBookingFee.hashCode());
        result = result * 31 + (onlineOnDemandAvailable == null ? 0 : onlineOnDemandAvailable.hashCode());
        result = result * 31 + (onlineOnDemandFee == null ? 0 : onlineOnDemandFee.hashCode());
        result = result * 31 + (onlineTimeslotDisplay == null ? 0 : onlineTimeslotDisplay.hashCode());
        result = result * 31 + (speciality == null ? 0 : speciality.hashCode());
        result = result * 31 + (supportChatEnable == null ? 0 : supportChatEnable.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (userId == null ? 0 : userId.hashCode());
        result = result * 31 + (videoChatEnable == null ? 0 : videoChatEnable.hashCode());
        result = result * 31 + (user == null ? 0 : user.hashCode());
        return result;
    }

    /**
     * Returns true for the same instance and false for null or any other type. Otherwise it
     * compares field by field with a null-safe check that treats two nulls as equal, stopping at
     * the first mismatch.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DoctorDataEntity)) return false;
        final DoctorDataEntity obj = ((DoctorDataEntity) other);
        if (!Intrinsics.areEqual(avatar, obj.avatar)) return false;
        if (!Intrinsics.areEqual(biography, obj.biography)) return false;
        if (!Intrinsics.areEqual(degree, obj.degree)) return false;
        if (!Intrinsics.areEqual(emrId, obj.emrId)) return false;
        if (!Intrinsics.areEqual(experience, obj.experience)) return false;
        if (!Intrinsics.areEqual(facilities, obj.facilities)) return false;
        if (!Intrinsics.areEqual(gender, obj.gender)) return false;
        if (!Intrinsics.areEqual(inPersonBookingAvailable, obj.inPersonBookingAvailable)) return false;
        if (!Intrinsics.areEqual(language, obj.language)) return false;
        if (!Intrinsics.areEqual(onlineBookingAvailable, obj.onlineBookingAvailable)) return false;
        if (!Intrinsics.areEqual(onlineBookingFee, obj.onlineBookingFee)) return false;
        if (!Intrinsics.areEqual(onlineOnDemandAvailable, obj.onlineOnDemandAvailable)) return false;
        if (!Intrinsics.areEqual(onlineOnDemandFee, obj.onlineOnDemandFee)) return false;
        if (!Intrinsics.areEqual(onlineTimeslotDisplay, obj.onlineTimeslotDisplay)) return false;
        if (!Intrinsics.areEqual(speciality, obj.speciality)) return false;
        if (!Intrinsics.areEqual(supportChatEnable, obj.supportChatEnable)) return false;
        if (!Intrinsics.areEqual(name, obj.name)) return false;
        if (!Intrinsics.areEqual(userId, obj.userId)) return false;
        if (!Intrinsics.areEqual(videoChatEnable, obj.videoChatEnable)) return false;
        if (!Intrinsics.areEqual(user, obj.user)) return false;
        return true;
    }
}
