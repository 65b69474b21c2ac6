package app.facility.dao;

import androidx.paging.PagingSource;

import app.data.FindClinicDbEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

// Clinic data database access operation
public interface ClinicDao {
    /**
     * Saves a batch of clinics; a row that conflicts with a stored one replaces it.
     */
    public Object insertAll(List<FindClinicDbEntity> clinics, Continuation<? super Unit> continuation);

    // delete all clinic data
    public Object deleteAll(Continuation<? super Unit> continuation);

    // find all clinic data
    public PagingSource<Integer, FindClinicDbEntity> pagingSource();
}
