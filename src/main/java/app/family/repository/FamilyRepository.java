package app.family.repository;

import app.model.Category2;
import app.model.BelmeDex;
import app.core.d_2;
import dev.quatavel.heal.domain.profile.model.User;
import java.util.List;
import model.Ambulance;
import app.flow.c;

/**
 * The Object-returning methods take a continuation as their only parameter. None of them receives
 * a patient, member or HRN value from the caller through its signature.
 */
public interface FamilyRepository {

    Object getRelationshipTypes(go.c<? super List<String>> continuation);

    Object getRelationships(go.c<? super List<Ambulance>> continuation);

    Object getSavedFamilyMembers(go.c<? super List<BelmeDex>> continuation);

    Object getFamilyMembers(go.c<? super List<BelmeDex>> continuation);

    Object getPatients(go.c<? super List<Category2>> continuation);

    Object savePatient(go.c<? super d_2> continuation);

    Object deletePatient(go.c<? super d_2> continuation);

    Object checkHrn(go.c<? super d_2> continuation);

    Object saveChildPatient(go.c<? super d_2> continuation);

    Object refresh(go.c<? super d_2> continuation);

    c<String> getActivePatientFlow();

    c<User> getUserFlow();

    /**
     * getActiveUser is the only member that returns its value directly, not through a continuation
     * or a c.
     */
    User getActiveUser();

    c<User> getUserProfileFlow();

    c<Long> getLastSyncTimeFlow();
}
