/*
 * Saves a token, a user and a current patient id through UserDataStoreProviderImpl, then reads
 * each of them back. It also checks that the UserData.pb file on disk matches the stored user, and
 * that clearing the token leaves it empty.
 */
package dev.quatavel.heal.network.datastore

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import converter.AppSettingsNavigator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.UserProfile
import session.UserSession
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserDataStoreProviderImplTest {
    /**
     * This runs before store is built, so no record from another test is read.
     */
    init { testing.resetDataStores() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val mapper = AppSettingsNavigator()
    private val store = UserDataStoreProviderImpl(context, mapper)

    @Test
    fun sessionIsStoredReadBackAndClearedOnLogout() = runBlocking {
        val user = mapper.toUserDataEntity(
            UserProfile.getDefaultInstance().toBuilder().setUserId(7).setPatientId(11).setName("Aye Aye").build()
        )

        store.saveToken("jwt-1")
        store.updateUserData(user)
        // The user's own patient id is 11, so making 42 current is what isFamilyMember reports as
        // true.
        store.updateCurrentPatientId(42)

        assertEquals(UserSession("jwt-1"), store.getToken().first())
        val stored = store.getUserData().first()
        assertEquals(7L, stored.userId)
        assertEquals("Aye Aye", stored.name)
        assertTrue("saving a user marks it active", stored.active)
        assertEquals(42L, store.getPatientId())
        assertTrue(store.isFamilyMember())
        // The record on disk parses back to the same fields.
        val onDisk = File(context.filesDir, "datastore/UserData.pb").inputStream().use { UserProfile.parseFrom(it) }
        assertEquals(mapper.toUserDataEntity(onDisk), stored)

        store.clearToken()
        // After clearing, the token reads as an empty string.
        assertEquals("", store.getAuthToken())
    }
}
