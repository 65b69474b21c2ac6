package dev.quatavel.heal.cache.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Room's LimitOffsetPagingSource that, as room-paging 2.6 did, observes its tables before its first read, so the
 * first change after it invalidates the source. room-paging 2.8 subscribes from a coroutine of its own and ignores
 * each change until the first load is back in the pager's context: a RemoteMediator's page that commits while the
 * read of the still empty table is on its way back invalidates nothing, and the list stays empty.
 */
abstract class ObservedLimitOffsetPagingSource<T : Any>(query: RoomSQLiteQuery, db: RoomDatabase, vararg tables: String) :
    LimitOffsetPagingSource<T>(query, db, *tables) {

    private val observer = object : InvalidationTracker.Observer(tables) {
        // A source is invalidated once: its observer is then done.
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
            db.invalidationTracker.removeObserver(this)
        }
    }

    @Volatile
    private var observing = false

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // addObserver installs the tables' triggers before it returns (blocking, so not on the pager's main thread).
        if (!observing) withContext(Dispatchers.IO) { db.invalidationTracker.addObserver(observer) }
        observing = true
        return super.load(params)
    }
}
