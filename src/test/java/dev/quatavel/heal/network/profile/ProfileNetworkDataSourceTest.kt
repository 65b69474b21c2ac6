package dev.quatavel.heal.network.profile

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.db.user.UserDataEntity
import app.family.model.AddFamilyMemberData
import app.family.model.UpdateUserRequest
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import config.ApiConfig
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.profile.datasource_impl.ProfileNetworkDataSourceImpl
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.api.PatientProfileApi
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import shape.DataMapper
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ProfileNetworkDataSourceTest {
    private val backend = LocalBackend().start(0)
    private val saved = mutableListOf<UserDataEntity>()

    @After
    fun stop() = backend.stop()

    /** The profile data source signed in as the patient with this phone; the user it stores is kept in saved. */
    private fun signedIn(phone: String): ProfileNetworkDataSourceImpl {
        backend.requestOtp(phone, "login")
        val token = backend.verifyOtp(phone, "login", backend.lastOtp(phone))
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, m, args ->
            when (m.name) {
                "getAuthToken" -> token
                "updateUserData" -> saved.add(args[0] as UserDataEntity).let { kotlin.Unit }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as UserDataStoreProvider
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())))
            .build()
        val service = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            .create(PatientProfileApi::class.java)
        return ProfileNetworkDataSourceImpl(service, Any(), DataMapper(28), DataMapper(27), ApiConfig(25), Any(), store, Any(), Any(),
            ApplicationProvider.getApplicationContext())
    }

    @Test
    fun anUnknownHrnIsRefusedWithTheServersMessage() = runBlocking {
        val profile = signedIn("9420000001")
        assertEquals("Ko Ko", profile.checkHRN("1002").name)
        val refused = assertThrows(NetworkException::class.java) { runBlocking { profile.checkHRN("9999") } }
        assertEquals(404, refused.errorCode)
        assertEquals("No patient is registered with HRN 9999.", JSONObject(refused.errorBody!!).getString("message"))
    }

    @Test
    fun aProfileEditIsStoredAndReadBack() = runBlocking {
        val profile = signedIn("9420000001")
        profile.updateUser(UpdateUserRequest("Aye Aye", "aye", "aye@example.com", "+95", "9420000001", "1990-05-01", "nrc",
            "12/ABC(N)123456", "Ms", "female", "Myanmar", "Myanmar", "Yangon", "Yangon", "Bahan", "9 New Road", "Ko Ko",
            "9420000002", "public", "married", "", 1L, 0L, "U Hla"))
        assertEquals("married", saved.single().maritalStatus)
        val again = profile.checkHRN("1001")
        assertEquals("9 New Road", again.address)
        assertEquals("Bahan", again.township)
    }

    @Test
    fun aMemberAddedIsShownAndThenRemoved() = runBlocking {
        val profile = signedIn("9420000001")
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val certificate = File.createTempFile("certificate", ".jpg").apply { writeBytes(byteArrayOf(4, 5)) }
        val added = profile.addFamilyMember(AddFamilyMemberData("", "1", "2015-03-04", "Mg", "Mg Mg", "", "", "U", "U Ba",
            "Son", "male", "Myanmar", "birth_certificate", "", "Myanmar", "Yangon", "Yangon", "Kamayut", "1 Main Road",
            photo.path, certificate.path))
        val detail = profile.getFamilyMemberDetail(added.id)
        assertEquals("Mg Mg", detail.name)
        assertEquals("2015-03-04", detail.dob)
        assertEquals("Son", detail.relationship)
        assertEquals("REMOVED", profile.removeFamilyMember(detail.patientId.toLong()).status)
    }
}
