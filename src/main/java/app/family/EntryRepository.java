package app.family;

import app.core.UnitValue;

import coroutines.Continuation;

import data.family.FamilyMemberDbEntity;

import app.flow.Flow;

import java.util.List;

/**
 * Methods taking a Continuation suspend. The count and get methods return directly, and the
 * observe methods emit each updated list as a Flow.
 */
public interface EntryRepository {
    public abstract Object clearAll(Continuation<? super UnitValue> continuation);

    public abstract int countByFlag(boolean flag);

    public abstract int countByName(String name, boolean flag);

    public abstract Object findByKey(String key, Continuation<? super FamilyMemberDbEntity> continuation);

    public abstract FamilyMemberDbEntity getById(long id);

    public abstract FamilyMemberDbEntity getLatest();

    public abstract Object insertAll(List<FamilyMemberDbEntity> list, Continuation<? super UnitValue> continuation);

    public abstract Flow<List<FamilyMemberDbEntity>> observeAll();

    public abstract Flow<List<FamilyMemberDbEntity>> observeByIds(List<String> ids);
}
