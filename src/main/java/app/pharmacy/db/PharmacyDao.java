/*
 * Declares the pharmacy table operations: suspending insert and delete calls that take a
 * Continuation and return Object, and a paging source filtered by query type. PharmacyDaoImpl
 * implements it on Room.
 */
package app.pharmacy.db;

import androidx.paging.PagingSource;

import app.db.entities.PharmacyDbEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PharmacyDao {

    Object insertAll(List<PharmacyDbEntity> witnessList, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object deleteByQuery(String queryType, Continuation<? super Unit> continuation);

    PagingSource<Integer, PharmacyDbEntity> pagingByQueryType(String queryType);
}
