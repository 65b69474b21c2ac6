package app.device.security;

import app.callbacks.SignUpUIData;
import app.db.user.UserDataEntity;
import app.model2.FamilyMemberEntity;
import app.signup.RegisterModel;

/**
 * The shared mapper the data sources, repositories and the sign-up view model are handed: a
 * cached family member read as the current user, and the sign-up form turned into the register
 * request. type only tells the instances apart, as the other numbered mappers do.
 */
public class MedicalRecordDetailMapper {
    public final int type;

    public MedicalRecordDetailMapper(int type) {
        this.type = type;
    }

    /** The family member as the user record: the member is the current patient, a missing text is "". */
    public final UserDataEntity toUserDataEntity(FamilyMemberEntity member) {
        return new UserDataEntity(member.userId, orEmpty(member.title), orEmpty(member.memberName), "", "",
                orEmpty(member.mobileCode), orEmpty(member.mobileNumber), orEmpty(member.status), "",
                orEmpty(member.profileUrl), member.patientId, orEmpty(member.dob), orEmpty(member.idType),
                orEmpty(member.idNumber), orEmpty(member.title), orEmpty(member.hrn), orEmpty(member.gender),
                orEmpty(member.country), orEmpty(member.nationality), orEmpty(member.state), orEmpty(member.city),
                orEmpty(member.township), orEmpty(member.address), orEmpty(member.contactPerson),
                orEmpty(member.contactNumber), orEmpty(member.type), "", orEmpty(member.profileUrl),
                member.deletable, orEmpty(member.relationship), member.active, orEmpty(member.hospitalName),
                member.patientId, orEmpty(member.fatherName));
    }

    /** The sign-up form as the register request, field by field. */
    public final RegisterModel mapToRequest(SignUpUIData data) {
        return new RegisterModel(data.getName(), data.getEmail(), data.getMobileCountryCode(), data.getMobileNumber(),
                data.getDateOfBirth(), data.getIdentityType(), data.getIdentityNumber(), data.getTitle(),
                data.getGender(), data.getCountry(), data.getNationality(), data.getState(), data.getCity(),
                data.getTownship(), data.getAddress(), data.getContactPerson(), data.getContactNumber(),
                data.getHrnNo(), data.getHrnId(), data.getMaritalStatus(), data.getRegisterCode(),
                data.getReferralCode(), data.getFatherName());
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
