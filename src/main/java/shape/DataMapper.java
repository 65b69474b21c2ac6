package shape;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import dev.quatavel.heal.domain.profile.model.Facility;
import dev.quatavel.heal.domain.profile.model.User;
import dev.quatavel.heal.network.general.response.MobileSettingSourceData;
import dev.quatavel.heal.network.profile.response.AddFamilyMemberResponse;

import action.Action;
import app.billing.BillingDataEntity;
import app.billing.MedicalRecordEntity;
import app.chat.model.ChatFile;
import app.data.entity.ChatFileEntity;
import app.doctor2.FacilityEntity;
import app.doctor2.OnDemandSpDoctorEntity;
import family.FamilyMember;
import app.medical.Billing;
import medical.MedicalRecord;
import app.model.BelmeDex;
import app.model.doctor.OnDemandSpDoctor2;
import app.data.entity2.BelmeDexEntity;
import data.entity.MobileSettingEntity;
import app.db.user.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps between entity, response and model types. The mode is fixed at construction and chooses
 * which conversion mapItems performs.
 */
public class DataMapper implements Action, Lifecycle {

    public final int mode;

    public static DataMapper instance;

    public DataMapper(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 4 has no case in mapItems, so it takes the default branch.
     */
    public DataMapper() {
        this.mode = 4;
    }

    // Draws a straight edge of the given length along the x axis.
    public void getEdgePath(float length, float center, float interpolation, TncLayoutBinding shapePath) {
        shapePath.lineTo(length, 0.0F);
    }

    @Override
    public final void addListener(@NonNull LifecycleListener listener) {
        // Listeners are started at once and never stored, so removeListener has nothing to undo.
        listener.onStart();
    }

    @Override
    public final void removeListener(@NonNull LifecycleListener listener) {
    }

    @Override
    public final void run() {
    }

    @NonNull
    public List mapItems(@NonNull List<?> item) {
        // Each element is cast to the type its branch expects, so a list of another type throws
        // ClassCastException. An empty input yields a new empty list.
        return switch (mode) {
            case 16 -> {
                List<?> userEntities = item;
                List<Billing> users = new ArrayList<>();
                if (!userEntities.isEmpty()) {
                    for (Object userEntity : userEntities) {
                        // Null fields become 0 or the empty string, so no null reaches the Billing
                        // constructor.
                        Billing userSource = new Billing(((BillingDataEntity) userEntity).a != null ? ((BillingDataEntity) userEntity).a : 0, ((BillingDataEntity) userEntity).b != null ? ((BillingDataEntity) userEntity).b : "", ((BillingDataEntity) userEntity).c != null ? ((BillingDataEntity) userEntity).c : "", ((BillingDataEntity) userEntity).d != null ? ((BillingDataEntity) userEntity).d : 0, ((BillingDataEntity) userEntity).e != null ? ((BillingDataEntity) userEntity).e : "", ((BillingDataEntity) userEntity).f != null ? ((BillingDataEntity) userEntity).f : "", ((BillingDataEntity) userEntity).g != null ? ((BillingDataEntity) userEntity).g : 0, ((BillingDataEntity) userEntity).h != null ? ((BillingDataEntity) userEntity).h : "", ((BillingDataEntity) userEntity).i != null ? ((BillingDataEntity) userEntity).i : 0, ((BillingDataEntity) userEntity).j != null ? ((BillingDataEntity) userEntity).j : 0, ((BillingDataEntity) userEntity).k != null ? ((BillingDataEntity) userEntity).k : "");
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
                        // Unlike the billing branch, fields pass through unchanged, nulls
                        // included.
                        MedicalRecord userSource = new MedicalRecord(((MedicalRecordEntity) userEntity).a, ((MedicalRecordEntity) userEntity).b, ((MedicalRecordEntity) userEntity).c, ((MedicalRecordEntity) userEntity).d, ((MedicalRecordEntity) userEntity).e, ((MedicalRecordEntity) userEntity).f, ((MedicalRecordEntity) userEntity).g, ((MedicalRecordEntity) userEntity).h, ((MedicalRecordEntity) userEntity).i, ((MedicalRecordEntity) userEntity).j);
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
                        // A null facility list gives an empty list rather than null.
                        List<Facility> facilities = new ArrayList<>();
                        if (((BelmeDexEntity) userEntity).H != null) {
                            for (FacilityEntity facilityEntity : ((BelmeDexEntity) userEntity).H) {
                                // The id is converted with String.valueOf, and the other facility
                                // fields default to the empty string.
                                facilities.add(new Facility(String.valueOf(facilityEntity.a), facilityEntity.d != null ? facilityEntity.d : "", facilityEntity.b != null ? facilityEntity.b : "", facilityEntity.c != null ? facilityEntity.c : ""));
                            }
                        }
                        BelmeDex userSource = new BelmeDex(((BelmeDexEntity) userEntity).a, ((BelmeDexEntity) userEntity).b, ((BelmeDexEntity) userEntity).c, ((BelmeDexEntity) userEntity).d, ((BelmeDexEntity) userEntity).e, ((BelmeDexEntity) userEntity).f, ((BelmeDexEntity) userEntity).g, ((BelmeDexEntity) userEntity).h, ((BelmeDexEntity) userEntity).i, ((BelmeDexEntity) userEntity).j, ((BelmeDexEntity) userEntity).k, ((BelmeDexEntity) userEntity).l, ((BelmeDexEntity) userEntity).m, ((BelmeDexEntity) userEntity).n, ((BelmeDexEntity) userEntity).o, ((BelmeDexEntity) userEntity).p, ((BelmeDexEntity) userEntity).q, ((BelmeDexEntity) userEntity).r, ((BelmeDexEntity) userEntity).s, ((BelmeDexEntity) userEntity).t, ((BelmeDexEntity) userEntity).u, ((BelmeDexEntity) userEntity).v, ((BelmeDexEntity) userEntity).w, ((BelmeDexEntity) userEntity).x, ((BelmeDexEntity) userEntity).y, ((BelmeDexEntity) userEntity).z,((BelmeDexEntity) userEntity).A, ((BelmeDexEntity) userEntity).B, ((BelmeDexEntity) userEntity).C, ((BelmeDexEntity) userEntity).D, ((BelmeDexEntity) userEntity).E, ((BelmeDexEntity) userEntity).G, ((BelmeDexEntity) userEntity).F, facilities, ((BelmeDexEntity) userEntity).I);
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
                        // Any mode other than 16, 17 and 21 lands here. A null d becomes true, and
                        // a null b or c becomes the empty string.
                        MobileSettingEntity userSource = new MobileSettingEntity(((MobileSettingSourceData) userEntity).a != null ? ((MobileSettingSourceData) userEntity).a : 0L, ((MobileSettingSourceData) userEntity).b != null ? ((MobileSettingSourceData) userEntity).b : "", ((MobileSettingSourceData) userEntity).c != null ? ((MobileSettingSourceData) userEntity).c : "", ((MobileSettingSourceData) userEntity).d != null ? ((MobileSettingSourceData) userEntity).d : Boolean.valueOf(true));
                        users.add(userSource);
                    }
                }
                yield users;
            }
        };
    }

    @NonNull
    public User mapUser(@NonNull UserDataEntity  item) {
        // Fields are passed by position, so their order must match the User constructor.
        return new User(item.a, item.b, item.c, item.d, item.e, item.f, item.g, item.h, item.i, item.j, item.k, item.l, item.m, item.n,
                item.o, item.p, item.q, item.r, item.s, item.t, item.u, item.v, item.w, item.x, item.y, item.z, item.A, item.B, item.C, item.D, item.E, item.F, item.H);
    }

    @NonNull
    public OnDemandSpDoctor2 mapDoctor(@NonNull OnDemandSpDoctorEntity item) {
        return new OnDemandSpDoctor2(item.a, item.b, item.c, item.d, item.e, item.f);
    }

    @NonNull
    public FamilyMember mapFamilyData(@NonNull AddFamilyMemberResponse response) {

        // The response data may be null, and then every field becomes the empty string.
        AddFamilyMemberResponse.FamilyData familyData = response.data;
        String parentId = familyData != null ? familyData.parentId : null;
        if (parentId == null) {
            parentId = "";
        }
        String patientId;
        // Each field falls back to the empty string on its own, so a partial response still maps.
        if (familyData == null || (patientId = familyData.patientId) == null) {
            patientId = "";
        }
        String title;
        if (familyData == null || (title = familyData.title) == null) {
            title = "";
        }
        String name;
        if (familyData == null || (name = familyData.name) == null) {
            name = "";
        }
        String fatherTitle;
        if (familyData == null || (fatherTitle = familyData.fatherTitle) == null) {
            fatherTitle = "";
        }
        String fatherName;
        if (familyData == null || (fatherName = familyData.fatherName) == null) {
            fatherName = "";
        }
        String relationship;
        if (familyData == null || (relationship = familyData.relationship) == null) {
            relationship = "";
        }
        String status;
        if (familyData == null || (status = familyData.status) == null) {
            status = "";
        }
        String id;
        if (familyData == null || (id = familyData.id) == null) {
            id = "";
        }
        // patientId comes before parentId here, the reverse of the order in which they were read.
        return new FamilyMember(patientId, parentId, title, name, fatherTitle, fatherName, relationship, status, id);
    }

    @NonNull
    public ChatFile mapChatFile(@NonNull ChatFileEntity item) {
        // Fields pass through by position with no null defaults.
        return new ChatFile(item.a, item.b, item.c, item.d, item.e, item.f, item.g, item.h, item.i, item.j, item.k, item.l, item.m, item.n);
    }
}
