package profile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

public final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfile.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIVE_FIELD_NUMBER = 31;
    public static final int ADDRESS_FIELD_NUMBER = 23;
    public static final int CITY_FIELD_NUMBER = 21;
    public static final int CONTACTNUMBER_FIELD_NUMBER = 25;
    public static final int CONTACTPERSON_FIELD_NUMBER = 24;
    public static final int CORPORATENAME_FIELD_NUMBER = 27;
    public static final int COUNTRY_FIELD_NUMBER = 18;
    public static final int CURRENTPATIENTID_FIELD_NUMBER = 33;
    public static final int DATEOFBIRTH_FIELD_NUMBER = 12;
    public static final int DELETABLE_FIELD_NUMBER = 30;
    public static final int EMAIL_FIELD_NUMBER = 5;
    public static final int FATHERNAME_FIELD_NUMBER = 34;
    public static final int GENDER_FIELD_NUMBER = 17;
    public static final int HOSPITALNAME_FIELD_NUMBER = 32;
    public static final int HOSPITALREGISTRATIONNUMBER_FIELD_NUMBER = 16;
    public static final int IDENTITYNUMBER_FIELD_NUMBER = 14;
    public static final int IDENTITYTYPE_FIELD_NUMBER = 13;
    public static final int MARITALSTATUS_FIELD_NUMBER = 9;
    public static final int MOBILECOUNTRYCODE_FIELD_NUMBER = 6;
    public static final int MOBILENUMBER_FIELD_NUMBER = 7;
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int NATIONALITY_FIELD_NUMBER = 19;
    public static final int PATIENTAVATAR_FIELD_NUMBER = 28;
    public static final int PATIENTID_FIELD_NUMBER = 11;
    public static final int PATIENTTITLE_FIELD_NUMBER = 15;
    public static final int RELATIONSHIP_FIELD_NUMBER = 29;
    public static final int STATE_FIELD_NUMBER = 20;
    public static final int STATUS_FIELD_NUMBER = 8;
    public static final int TOWNSHIP_FIELD_NUMBER = 22;
    public static final int TYPE_FIELD_NUMBER = 26;
    public static final int USERAVATAR_FIELD_NUMBER = 10;
    public static final int USERID_FIELD_NUMBER = 1;
    public static final int USERNAME_FIELD_NUMBER = 4;
    public static final int USERTITLE_FIELD_NUMBER = 2;

    public static final class Builder extends GeneratedMessageLite.Builder<UserProfile, UserProfile.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(UserProfile.getDefaultInstance());
        }

        // Each setter copies the shared instance before the first write, as protobuf-lite builders do.
        public Builder setUserId(long value) { copyOnWrite(); UserProfile.setUserId(instance, value); return this; }
        public Builder setUserTitle(String value) { copyOnWrite(); UserProfile.setUserTitle(instance, value); return this; }
        public Builder setName(String value) { copyOnWrite(); UserProfile.setName(instance, value); return this; }
        public Builder setUsername(String value) { copyOnWrite(); UserProfile.setUsername(instance, value); return this; }
        public Builder setEmail(String value) { copyOnWrite(); UserProfile.setEmail(instance, value); return this; }
        public Builder setMobileCountryCode(String value) { copyOnWrite(); UserProfile.setMobileCountryCode(instance, value); return this; }
        public Builder setMobileNumber(String value) { copyOnWrite(); UserProfile.setMobileNumber(instance, value); return this; }
        public Builder setStatus(String value) { copyOnWrite(); UserProfile.setStatus(instance, value); return this; }
        public Builder setMaritalStatus(String value) { copyOnWrite(); UserProfile.setMaritalStatus(instance, value); return this; }
        public Builder setUserAvatar(String value) { copyOnWrite(); UserProfile.setUserAvatar(instance, value); return this; }
        public Builder setPatientId(long value) { copyOnWrite(); UserProfile.setPatientId(instance, value); return this; }
        public Builder setDateOfBirth(String value) { copyOnWrite(); UserProfile.setDateOfBirth(instance, value); return this; }
        public Builder setIdentityType(String value) { copyOnWrite(); UserProfile.setIdentityType(instance, value); return this; }
        public Builder setIdentityNumber(String value) { copyOnWrite(); UserProfile.setIdentityNumber(instance, value); return this; }
        public Builder setPatientTitle(String value) { copyOnWrite(); UserProfile.setPatientTitle(instance, value); return this; }
        public Builder setHospitalRegistrationNumber(String value) { copyOnWrite(); UserProfile.setHospitalRegistrationNumber(instance, value); return this; }
        public Builder setGender(String value) { copyOnWrite(); UserProfile.setGender(instance, value); return this; }
        public Builder setCountry(String value) { copyOnWrite(); UserProfile.setCountry(instance, value); return this; }
        public Builder setNationality(String value) { copyOnWrite(); UserProfile.setNationality(instance, value); return this; }
        public Builder setState(String value) { copyOnWrite(); UserProfile.setState(instance, value); return this; }
        public Builder setCity(String value) { copyOnWrite(); UserProfile.setCity(instance, value); return this; }
        public Builder setTownship(String value) { copyOnWrite(); UserProfile.setTownship(instance, value); return this; }
        public Builder setAddress(String value) { copyOnWrite(); UserProfile.setAddress(instance, value); return this; }
        public Builder setContactPerson(String value) { copyOnWrite(); UserProfile.setContactPerson(instance, value); return this; }
        public Builder setContactNumber(String value) { copyOnWrite(); UserProfile.setContactNumber(instance, value); return this; }
        public Builder setType(String value) { copyOnWrite(); UserProfile.setType(instance, value); return this; }
        public Builder setCorporateName(String value) { copyOnWrite(); UserProfile.setCorporateName(instance, value); return this; }
        public Builder setPatientAvatar(String value) { copyOnWrite(); UserProfile.setPatientAvatar(instance, value); return this; }
        public Builder setActive(boolean value) { copyOnWrite(); UserProfile.setActive(instance, value); return this; }
        public Builder setCurrentPatientId(long value) { copyOnWrite(); UserProfile.setCurrentPatientId(instance, value); return this; }
        public Builder setFatherName(String value) { copyOnWrite(); UserProfile.setFatherName(instance, value); return this; }
        public Builder clearDeletable() { copyOnWrite(); UserProfile.clearDeletable(instance); return this; }
        public Builder clearRelationship() { copyOnWrite(); UserProfile.clearRelationship(instance); return this; }
        public Builder setRelationship(String value) { copyOnWrite(); UserProfile.setRelationship(instance, value); return this; }
    }

    public static UserProfile defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setUserId(UserProfile profile, long userId) {
        profile.userId_ = userId;
    }

    public static void setEmail(UserProfile profile, String email) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(email);
        profile.email_ = email;
    }

    public static void setMobileCountryCode(UserProfile profile, String mobileCountryCode) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(mobileCountryCode);
        profile.mobileCountryCode_ = mobileCountryCode;
    }

    public static void setMobileNumber(UserProfile profile, String mobileNumber) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(mobileNumber);
        profile.mobileNumber_ = mobileNumber;
    }

    public static void setStatus(UserProfile profile, String status) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(status);
        profile.status_ = status;
    }

    public static void setMaritalStatus(UserProfile profile, String maritalStatus) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(maritalStatus);
        profile.maritalStatus_ = maritalStatus;
    }

    public static void setUserAvatar(UserProfile profile, String userAvatar) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(userAvatar);
        profile.userAvatar_ = userAvatar;
    }

    public static void setUserTitle(UserProfile profile, String userTitle) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(userTitle);
        profile.userTitle_ = userTitle;
    }

    public static void setPatientId(UserProfile profile, long patientId) {
        profile.patientId_ = patientId;
    }

    public static void setDateOfBirth(UserProfile profile, String dateOfBirth) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(dateOfBirth);
        profile.dateOfBirth_ = dateOfBirth;
    }

    public static void setIdentityType(UserProfile profile, String identityType) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(identityType);
        profile.identityType_ = identityType;
    }

    public static void setIdentityNumber(UserProfile profile, String identityNumber) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(identityNumber);
        profile.identityNumber_ = identityNumber;
    }

    public static void setPatientTitle(UserProfile profile, String patientTitle) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(patientTitle);
        profile.patientTitle_ = patientTitle;
    }

    public static void setHospitalRegistrationNumber(UserProfile profile, String hospitalRegistrationNumber) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(hospitalRegistrationNumber);
        profile.hospitalRegistrationNumber_ = hospitalRegistrationNumber;
    }

    public static void setGender(UserProfile profile, String gender) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(gender);
        profile.gender_ = gender;
    }

    public static void setCountry(UserProfile profile, String country) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(country);
        profile.country_ = country;
    }

    public static void setNationality(UserProfile profile, String nationality) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(nationality);
        profile.nationality_ = nationality;
    }

    public static UserProfile parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static void setState(UserProfile profile, String state) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(state);
        profile.state_ = state;
    }

    public static void setCity(UserProfile profile, String city) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(city);
        profile.city_ = city;
    }

    public static void setName(UserProfile profile, String name) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(name);
        profile.name_ = name;
    }

    public static void setTownship(UserProfile profile, String township) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(township);
        profile.township_ = township;
    }

    public static void setAddress(UserProfile profile, String address) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(address);
        profile.address_ = address;
    }

    public static void setContactPerson(UserProfile profile, String contactPerson) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(contactPerson);
        profile.contactPerson_ = contactPerson;
    }

    public static void setContactNumber(UserProfile profile, String contactNumber) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(contactNumber);
        profile.contactNumber_ = contactNumber;
    }

    public static void setType(UserProfile profile, String type) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(type);
        profile.type_ = type;
    }

    public static void setCorporateName(UserProfile profile, String corporateName) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(corporateName);
        profile.corporateName_ = corporateName;
    }

    public static void setPatientAvatar(UserProfile profile, String patientAvatar) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(patientAvatar);
        profile.patientAvatar_ = patientAvatar;
    }

    public static void clearRelationship(UserProfile profile) {
        Objects.requireNonNull(profile);
        profile.relationship_ = "";
    }

    public static void setRelationship(UserProfile profile, String relationship) {
        Objects.requireNonNull(relationship);
        profile.relationship_ = relationship;
    }

    public static void clearDeletable(UserProfile profile) {
        profile.deletable_ = false;
    }

    public static void setActive(UserProfile profile, boolean active) {
        profile.active_ = active;
    }

    public static void setUsername(UserProfile profile, String username) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(username);
        profile.username_ = username;
    }

    public static void setCurrentPatientId(UserProfile profile, long currentPatientId) {
        profile.currentPatientId_ = currentPatientId;
    }

    public static void setFatherName(UserProfile profile, String fatherName) {
        Objects.requireNonNull(profile);
        Objects.requireNonNull(fatherName);
        profile.fatherName_ = fatherName;
    }

    public final boolean getDeletable() {
        return this.deletable_;
    }

    public final String getEmail() {
        return this.email_;
    }

    public final String getFatherName() {
        return this.fatherName_;
    }

    public final String getGender() {
        return this.gender_;
    }

    public final String getHospitalName() {
        return this.hospitalName_;
    }

    public final String getHospitalRegistrationNumber() {
        return this.hospitalRegistrationNumber_;
    }

    public final String getIdentityNumber() {
        return this.identityNumber_;
    }

    public final String getIdentityType() {
        return this.identityType_;
    }

    public final String getMaritalStatus() {
        return this.maritalStatus_;
    }

    public final String getMobileCountryCode() {
        return this.mobileCountryCode_;
    }

    public final String getMobileNumber() {
        return this.mobileNumber_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getNationality() {
        return this.nationality_;
    }

    public final String getPatientAvatar() {
        return this.patientAvatar_;
    }

    public final long getPatientId() {
        return this.patientId_;
    }

    public final String getPatientTitle() {
        return this.patientTitle_;
    }

    public final String getRelationship() {
        return this.relationship_;
    }

    public final String getState() {
        return this.state_;
    }

    public final String getStatus() {
        return this.status_;
    }

    public final String getTownship() {
        return this.township_;
    }

    public final String getType() {
        return this.type_;
    }

    public final String getUserAvatar() {
        return this.userAvatar_;
    }

    public final long getUserId() {
        return this.userId_;
    }

    public final String getUserTitle() {
        return this.userTitle_;
    }

    public final String getUsername() {
        return this.username_;
    }

    public final boolean getActive() {
        return this.active_;
    }

    public final String getAddress() {
        return this.address_;
    }

    public final String getCity() {
        return this.city_;
    }

    public final String getContactNumber() {
        return this.contactNumber_;
    }

    public final String getContactPerson() {
        return this.contactPerson_;
    }

    public final String getCorporateName() {
        return this.corporateName_;
    }

    public final String getCountry() {
        return this.country_;
    }

    public final long getCurrentPatientId() {
        return this.currentPatientId_;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth_;
    }

    private static final UserProfile DEFAULT_INSTANCE;

    static {
        UserProfile userProfile = new UserProfile();
        DEFAULT_INSTANCE = userProfile;
        GeneratedMessageLite.registerDefaultInstance(UserProfile.class, userProfile);
    }

    private static volatile Parser<UserProfile> PARSER;

private long userId_;
private long patientId_;
private long currentPatientId_;

private String userTitle_ = "";
private String name_ = "";
private String username_ = "";
private String email_ = "";
private String mobileCountryCode_ = "";
private String mobileNumber_ = "";
private String status_ = "";
private String maritalStatus_ = "";
private String userAvatar_ = "";
private String dateOfBirth_ = "";
private String identityType_ = "";
private String identityNumber_ = "";
private String patientTitle_ = "";
private String hospitalRegistrationNumber_ = "";
private String gender_ = "";
private String country_ = "";
private String nationality_ = "";
private String state_ = "";
private String city_ = "";
private String township_ = "";
private String address_ = "";
private String contactPerson_ = "";
private String contactNumber_ = "";
private String type_ = "";
private String corporateName_ = "";
private String patientAvatar_ = "";
private String relationship_ = "";
private String hospitalName_ = "";
private String fatherName_ = "";
private boolean deletable_;
private boolean active_;

    // Generated-message operations, selected by the ordinal of the requested method.
    @Override // com.google.protobuf.GeneratedMessageLite
public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
    case 0:
        return (byte) 1;
    case 1:
        return null;
    case 2:
        Object[] old = new Object[34];
        old[0] = "userId_";
        old[1] = "userTitle_";
        old[2] = "name_";
        old[3] = "username_";
        old[4] = "email_";
        old[5] = "mobileCountryCode_";
        old[6] = "mobileNumber_";
        old[7] = "status_";
        old[8] = "maritalStatus_";
        old[9] = "userAvatar_";
        old[10] = "patientId_";
        old[11] = "dateOfBirth_";
        old[12] = "identityType_";
        old[13] = "identityNumber_";
        old[14] = "patientTitle_";
        old[15] = "hospitalRegistrationNumber_";
        old[16] = "gender_";
        old[17] = "country_";
        old[18] = "nationality_";
        old[19] = "state_";
        old[20] = "city_";
        old[21] = "township_";
        old[22] = "address_";
        old[23] = "contactPerson_";
        old[24] = "contactNumber_";
        old[25] = "type_";
        old[26] = "corporateName_";
        old[27] = "patientAvatar_";
        old[28] = "relationship_";
        old[29] = "deletable_";
        old[30] = "active_";
        old[31] = "hospitalName_";
        old[32] = "currentPatientId_";
        old[33] = "fatherName_";
        // proto3 schema in protobuf-lite's packed form: flags, field count, counts, field range,
        // then each field number (1..34, in the order of old) with its type (int64 2, bool 7,
        // UTF-8 checked string 0x208).
        String info = "\u0000\"\u0000\u0000\u0001\"\"\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0208\n\u0208\u000b\u0002\u000c\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0208\u0018\u0208\u0019\u0208\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u0208\u001e\u0007\u001f\u0007 \u0208!\u0002\"\u0208";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, old);
    case 3:
        return new UserProfile();
    case 4:
        return new UserProfile.Builder();
    case 5:
        return DEFAULT_INSTANCE;
    case 6:
        Parser<UserProfile> parser = PARSER;
        if (parser == null) {
            synchronized (UserProfile.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    default:
        throw new UnsupportedOperationException();
}
}
}
