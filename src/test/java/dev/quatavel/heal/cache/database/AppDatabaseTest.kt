/*
 * Exercises the appointment remote-keys DAO on an in-memory Room database. Rows are found by repo
 * id, a second insert with an existing id replaces that row, and an unknown id yields null.
 */
package dev.quatavel.heal.cache.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remotekeys.AppointmentRemoteKeys

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Each test instance builds its own in-memory database, which tearDown closes.
     * allowMainThreadQueries lifts Room's main-thread check, because Robolectric runs the test on
     * the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    @Test
    fun remoteKeysAreFoundByRepoIdAndReplacedOnReinsert() = runBlocking {
        val dao = db.getAppointmentRemoteKeysDao()
        dao.insertAll(listOf(AppointmentRemoteKeys(1L, null, 2), AppointmentRemoteKeys(2L, 1, 3)))
        // Reinserting id 2 with nextKey null replaces the earlier row, so the read below gets
        // prevKey 1 and nextKey null rather than 3.
        dao.insertAll(listOf(AppointmentRemoteKeys(2L, 1, null)))

        val keys = dao.findByRepoId(2L)!!
        assertEquals(1, keys.prevKey)
        assertNull(keys.nextKey)
        assertNull(dao.findByRepoId(9L))
    }
}
