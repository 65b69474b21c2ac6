package app.facility.dao;

import androidx.paging.PagingSource;

import app.data.FindHospitalDbEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

// Hospital data database access operation
public interface HospitalDao {
    /**
     * Saves a batch of hospitals; any row that conflicts with a stored one replaces that stored
     * row.
     */
    public Object insertAll(List<FindHospitalDbEntity> hospitals, Continuation<? super Unit> continuation);

    // delete all hospital data
    public Object deleteAll(Continuation<? super Unit> continuation);

    // find all hospital data
    public PagingSource<Integer, FindHospitalDbEntity> pagingSource();
}
