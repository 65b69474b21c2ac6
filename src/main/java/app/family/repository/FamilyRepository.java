/*
 * Declares family data access as Kotlin suspend functions in their Java form, each taking a
 * Continuation and returning Object, for one-shot loads and actions. Flow getters cover the values
 * that change over time.
 */
package app.family.repository;

import app.model.Category2;
import app.model.BelmeDex;
import kotlin.Unit;
import dev.quatavel.heal.domain.profile.model.User;
import java.util.List;
import model.Ambulance;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface FamilyRepository {

    /**
     * A Java caller must supply the Continuation; the returned Object is either the result or the
     * coroutine-suspended marker, in which case the result arrives through the continuation.
     */
    Object getRelationshipTypes(Continuation<? super List<String>> continuation);

    Object getRelationships(Continuation<? super List<Ambulance>> continuation);

    Object getSavedFamilyMembers(Continuation<? super List<BelmeDex>> continuation);

    Object getFamilyMembers(Continuation<? super List<BelmeDex>> continuation);

    Object getPatients(Continuation<? super List<Category2>> continuation);

    Object savePatient(Continuation<? super Unit> continuation);

    Object deletePatient(Continuation<? super Unit> continuation);

    Object clearAllData(Continuation<? super Unit> continuation);

    Object clearAllDataFor401(Continuation<? super Unit> continuation);

    Object refresh(Continuation<? super Unit> continuation);

    Flow<String> getActivePatientFlow();

    Flow<User> getUserFlow();

    /**
     * getActiveUser is the only member that returns its value directly, not through a continuation
     * or a Flow.
     */
    User getActiveUser();

    Flow<User> getUserProfileFlow();

    Flow<Long> getLastSyncTimeFlow();
}
