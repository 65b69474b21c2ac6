/*
 * Declares access to the referee table: a paging source over every row, plus bulk insert and
 * delete-all calls that take a coroutine continuation.
 */
package app.data.referee;

import androidx.paging.PagingSource;

import app.referee.RefereeDbEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RefereeDao {

    PagingSource<Integer, RefereeDbEntity> pagingSource();

    Object insertAll(List<RefereeDbEntity> list, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
