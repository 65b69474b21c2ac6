/*
 * Converts database entities and network responses into the app's model objects. The mode chosen
 * at construction decides which conversion mapItems applies to a whole list, while mapUser,
 * mapDoctor, mapFamilyData and mapChatFile each convert one object and do not read mode. The class
 * also satisfies Runnable and Glide's Lifecycle with minimal behaviour: run does nothing, and an
 * added listener is started at once rather than stored. getEdgePath draws a plain straight edge
 * into a Material ShapePath. Because mode is final, one instance always maps the same kind of list
 * and can be reused for many calls.
 */
package shape;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import dev.quatavel.heal.domain.profile.model.Facility;
import dev.quatavel.heal.domain.profile.model.User;
import dev.quatavel.heal.network.general.response.MobileSettingSourceData;
import dev.quatavel.heal.network.profile.response.AddFamilyMemberResponse;

import app.billing.BillingDataEntity;
import app.billing.MedicalRecordEntity;
import app.chat.model.ChatFile;
import app.data.entity.ChatFileEntity;
import app.doctor2.FacilityEntity;
import app.doctor2.OnDemandSpDoctorEntity;
import family.FamilyMember;
import app.medical.Billing;
import app.medical.MedicalRecord;
import app.model.BelmeDex;
import app.model.doctor.OnDemandSpDoctor2;
import app.data.entity2.BelmeDexEntity;
import data.entity.MobileSettingEntity;
import app.db.user.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

public class DataMapper implements Runnable, Lifecycle {

    /**
     * Selects the mapItems branch: 16 for billing entities, 17 for medical record entities, 21 for
     * BelmeDexEntity, and any other value for mobile settings.
     */
    public final int mode;

    public static DataMapper instance;

    public DataMapper(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 4 matches no case in mapItems, so an instance built this way always takes the
     * mobile-setting branch.
     */
    public DataMapper() {
        this.mode = 4;
    }

    // Draws a straight edge of the given length along the x axis.
    public void getEdgePath(float length, float center, float interpolation, com.google.android.material.shape.ShapePath shapePath) {
        // center and interpolation are not read, so the edge always ends at (length, 0) whatever
        // values they carry.
        shapePath.lineTo(length, 0.0F);
    }

    /**
     * Calls onStart synchronously and keeps no reference to the listener, so it never receives
     * onStop or onDestroy from this lifecycle.
     */
    @Override
    public final void addListener(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    /**
     * Nothing to undo, because addListener registers nothing.
     */
    @Override
    public final void removeListener(@NonNull LifecycleListener listener) {
    }

    @Override
    public final void run() {
    }

    /**
     * Returns a new raw List whose element type depends on mode; every input element must be the
     * entity type that mode expects, or the cast throws ClassCastException. An empty input gives
     * an empty list, and the input list is not modified.
     */
    @NonNull
    public List mapItems(@NonNull List<?> item) {
        return switch (mode) {
            case 16 -> {
                // Every branch follows one pattern: loop over the input, cast each element, build
                // one model, and append it, so output order matches input order.
                List<?> userEntities = item;
                List<Billing> users = new ArrayList<>();
                if (!userEntities.isEmpty()) {
                    for (Object userEntity : userEntities) {
                        // Each null field becomes 0 or an empty string, so Billing never receives
                        // a null; an entity with invoiceNo null and netAmount 120 yields invoiceNo
                        // "" and netAmount 120.
                        Billing userSource = new Billing(((BillingDataEntity) userEntity).encounterId != null ? ((BillingDataEntity) userEntity).encounterId : 0, ((BillingDataEntity) userEntity).encounterNo != null ? ((BillingDataEntity) userEntity).encounterNo : "", ((BillingDataEntity) userEntity).encounterType != null ? ((BillingDataEntity) userEntity).encounterType : "", ((BillingDataEntity) userEntity).facilityId != null ? ((BillingDataEntity) userEntity).facilityId : 0, ((BillingDataEntity) userEntity).facilityName != null ? ((BillingDataEntity) userEntity).facilityName : "", ((BillingDataEntity) userEntity).invoiceDate != null ? ((BillingDataEntity) userEntity).invoiceDate : "", ((BillingDataEntity) userEntity).invoiceId != null ? ((BillingDataEntity) userEntity).invoiceId : 0, ((BillingDataEntity) userEntity).invoiceNo != null ? ((BillingDataEntity) userEntity).invoiceNo : "", ((BillingDataEntity) userEntity).netAmount != null ? ((BillingDataEntity) userEntity).netAmount : 0, ((BillingDataEntity) userEntity).registrationId != null ? ((BillingDataEntity) userEntity).registrationId : 0, ((BillingDataEntity) userEntity).registrationNo != null ? ((BillingDataEntity) userEntity).registrationNo : "");
                        users.add(userSource);
                    }
                }
                yield users;
            }
            case 17 -> {
                List<?> userEntities = item;
                List<MedicalRecord> users = new ArrayList<>();
                if (!userEntities.isEmpty()) {
                    for (Object userEntity : userEntities) {
                        // Unlike the billing branch, fields pass through unchanged, so nulls in
                        // the entity reach MedicalRecord as they are.
                        MedicalRecord userSource = new MedicalRecord(((MedicalRecordEntity) userEntity).doctorName, ((MedicalRecordEntity) userEntity).encounterDate, ((MedicalRecordEntity) userEntity).encounterId, ((MedicalRecordEntity) userEntity).encounterNo, ((MedicalRecordEntity) userEntity).encounterType, ((MedicalRecordEntity) userEntity).facilityId, ((MedicalRecordEntity) userEntity).facilityName, ((MedicalRecordEntity) userEntity).registrationId, ((MedicalRecordEntity) userEntity).registrationNo, ((MedicalRecordEntity) userEntity).specialisation);
                        users.add(userSource);
                    }
                }
                yield users;
            }
            case 21 -> {
                List<?> userEntities = item;
                List<BelmeDex> users = new ArrayList<>();
                if (!userEntities.isEmpty()) {
                    for (Object userEntity : userEntities) {
                        List<Facility> facilities = new ArrayList<>();
                        // A null facilities list yields an empty list rather than null, so
                        // BelmeDex always gets a non-null facility list.
                        if (((BelmeDexEntity) userEntity).facilities != null) {
                            for (FacilityEntity facilityEntity : ((BelmeDexEntity) userEntity).facilities) {
                                // facilityId is turned into text with String.valueOf, and null
                                // imageUrl, name and address become empty strings.
                                facilities.add(new Facility(String.valueOf(facilityEntity.facilityId), facilityEntity.imageUrl != null ? facilityEntity.imageUrl : "", facilityEntity.name != null ? facilityEntity.name : "", facilityEntity.address != null ? facilityEntity.address : ""));
                            }
                        }
                        // Apart from facilities, fields are copied as is in the constructor's
                        // positional order, so adding or reordering a BelmeDex parameter needs the
                        // same change here.
                        BelmeDex userSource = new BelmeDex(((BelmeDexEntity) userEntity).categoryId, ((BelmeDexEntity) userEntity).categoryName, ((BelmeDexEntity) userEntity).code, ((BelmeDexEntity) userEntity).corporateDiscountEndDate, ((BelmeDexEntity) userEntity).corporateDiscountPrice, ((BelmeDexEntity) userEntity).corporatePrice, ((BelmeDexEntity) userEntity).digitCount, ((BelmeDexEntity) userEntity).discountEndDate, ((BelmeDexEntity) userEntity).discountPrice, ((BelmeDexEntity) userEntity).duration, ((BelmeDexEntity) userEntity).durationType, ((BelmeDexEntity) userEntity).gender, ((BelmeDexEntity) userEntity).id, ((BelmeDexEntity) userEntity).image, ((BelmeDexEntity) userEntity).level, ((BelmeDexEntity) userEntity).name, ((BelmeDexEntity) userEntity).prefix, ((BelmeDexEntity) userEntity).price, ((BelmeDexEntity) userEntity).purchaseImage, ((BelmeDexEntity) userEntity).type, ((BelmeDexEntity) userEntity).isNew, ((BelmeDexEntity) userEntity).amount, ((BelmeDexEntity) userEntity).description, ((BelmeDexEntity) userEntity).packageExpireIn, ((BelmeDexEntity) userEntity).purchaseDate, ((BelmeDexEntity) userEntity).expireDate,((BelmeDexEntity) userEntity).discountPercentage, ((BelmeDexEntity) userEntity).corporateDiscountPercentage, ((BelmeDexEntity) userEntity).packageCode, ((BelmeDexEntity) userEntity).purchasePackageId, ((BelmeDexEntity) userEntity).hasActivated, ((BelmeDexEntity) userEntity).subTitle, ((BelmeDexEntity) userEntity).tnc, facilities, ((BelmeDexEntity) userEntity).isGifted);
                        users.add(userSource);
                    }
                }
                yield users;
            }
            default -> {
                List<?> userEntities = item;
                List<MobileSettingEntity> users = new ArrayList<>();
                if (!userEntities.isEmpty()) {
                    for (Object userEntity : userEntities) {
                        // Null id becomes 0L, null name and key become empty strings, and a null
                        // value defaults to Boolean true.
                        MobileSettingEntity userSource = new MobileSettingEntity(((MobileSettingSourceData) userEntity).getId() != null ? ((MobileSettingSourceData) userEntity).getId() : 0L, ((MobileSettingSourceData) userEntity).getName() != null ? ((MobileSettingSourceData) userEntity).getName() : "", ((MobileSettingSourceData) userEntity).getKey() != null ? ((MobileSettingSourceData) userEntity).getKey() : "", ((MobileSettingSourceData) userEntity).getValue() != null ? ((MobileSettingSourceData) userEntity).getValue() : Boolean.valueOf(true));
                        users.add(userSource);
                    }
                }
                yield users;
            }
        };
    }

    @NonNull
    public User mapUser(@NonNull UserDataEntity  item) {
        // Positional copy with no null handling, so the argument order must track the User
        // constructor exactly; same-typed neighbours such as name and username would swap
        // silently.
        return new User(item.userId, item.userTitle, item.name, item.username, item.email, item.mobileCountryCode, item.mobileNumber, item.status, item.maritalStatus, item.userAvatar, item.patientId, item.dateOfBirth, item.identityType, item.identityNumber,
                item.patientTitle, item.hospitalRegistrationNumber, item.gender, item.country, item.nationality, item.state, item.city, item.township, item.address, item.contactPerson, item.contactNumber, item.type, item.corporateName, item.patientAvatar, item.deletable, item.relationship, item.active, item.hospitalName, item.fatherName);
    }

    @NonNull
    public OnDemandSpDoctor2 mapDoctor(@NonNull OnDemandSpDoctorEntity item) {
        // Straight positional copy of six fields; nulls pass through unchanged.
        return new OnDemandSpDoctor2(item.entityId, item.emrSpecialityId, item.name, item.nameMm, item.photoUrl, item.active);
    }

    @NonNull
    public FamilyMember mapFamilyData(@NonNull AddFamilyMemberResponse response) {

        // A null data payload is allowed: every field below then falls back to an empty string, as
        // does any single getter that returns null.
        AddFamilyMemberResponse.FamilyData familyData = response.getData();
        String parentId = familyData != null ? familyData.getParentId() : null;
        if (parentId == null) {
            parentId = "";
        }
        String patientId;
        if (familyData == null || (patientId = familyData.getPatientId()) == null) {
            patientId = "";
        }
        String title;
        if (familyData == null || (title = familyData.getTitle()) == null) {
            title = "";
        }
        String name;
        if (familyData == null || (name = familyData.getName()) == null) {
            name = "";
        }
        String fatherTitle;
        if (familyData == null || (fatherTitle = familyData.getFatherTitle()) == null) {
            fatherTitle = "";
        }
        String fatherName;
        if (familyData == null || (fatherName = familyData.getFatherName()) == null) {
            fatherName = "";
        }
        String relationship;
        if (familyData == null || (relationship = familyData.getRelationship()) == null) {
            relationship = "";
        }
        String status;
        if (familyData == null || (status = familyData.getStatus()) == null) {
            status = "";
        }
        String id;
        if (familyData == null || (id = familyData.getId()) == null) {
            id = "";
        }
        // patientId is passed before parentId, the reverse of the order they are read above.
        return new FamilyMember(patientId, parentId, title, name, fatherTitle, fatherName, relationship, status, id);
    }

    @NonNull
    public ChatFile mapChatFile(@NonNull ChatFileEntity item) {
        // Positional copy of all fourteen fields; any mismatch with the ChatFile constructor order
        // would silently exchange values of the same type.
        return new ChatFile(item.id, item.diskName, item.fileName, item.fileSize, item.contentType, item.title, item.description, item.field, item.sortOrder, item.createdAt, item.updatedAt, item.url, item.path, item.extension);
    }
}
