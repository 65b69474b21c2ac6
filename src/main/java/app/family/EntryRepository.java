/*
 * Declares the data operations for family member entities. Clearing, key lookup and bulk insert
 * are coroutine-suspending calls that take a Continuation, while the active-flag updates and the
 * id and active lookups return their results directly.
 */
package app.family;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;



import data.family.FamilyMemberDbEntity;


import java.util.List;

public interface EntryRepository {
    public abstract Object clearAll(Continuation<? super Unit> continuation);

    public abstract int updateAllActive(boolean active);

    public abstract int updateActiveById(String id, boolean active);

    public abstract Object findByKey(String key, Continuation<? super FamilyMemberDbEntity> continuation);

    public abstract FamilyMemberDbEntity getById(long id);

    public abstract FamilyMemberDbEntity getActive();

    public abstract Object insertAll(List<FamilyMemberDbEntity> list, Continuation<? super Unit> continuation);

    /**
     * Both observers return a Flow of entity lists; observeByIds selects by string ids, whereas
     * getById takes a long id.
     */
    public abstract Flow<List<FamilyMemberDbEntity>> observeAll();

    public abstract Flow<List<FamilyMemberDbEntity>> observeByIds(List<String> ids);
}
