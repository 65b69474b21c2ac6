/*
 * Checks that the PIN set-up sheet rejects a confirmation that differs from the first entry and
 * passes a matching PIN to PinEnableViewModel, which stores it. The repository is real, over an
 * in-memory Room database and the user DataStore. Its network source and notification service are
 * proxies that throw if touched, so any call to them fails the test. The use cases run on
 * Dispatchers.Unconfined. The test then polls getPinValue() until the save made in viewModelScope
 * shows a non-zero PIN, or 10 s pass.
 */
package dev.quatavel.heal.features.biometric

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.general.usecase.GeneralFlowUseCase
import com.punhlaing.healapp.R
import config.ApiConfig
import converter.AppSettingsNavigator
import datasource.GeneralNetworkDataSource
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.domain.general.usecase.SetPinNumber
import dev.quatavel.heal.features.biometric.bottomsheet.PinSetUpBottomSheet
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notificationcache.NotificationEntityMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.NotificationService
import shape.DataMapper
import java.lang.reflect.Proxy

/** The PIN set-up sheet refuses a confirmation that differs, and a matching PIN is stored by PinEnableViewModel. */
@RunWith(RobolectricTestRunner::class)
class PinSetUpTest {
    /**
     * Runs before store is built, so a PIN left by an earlier test cannot be read.
     */
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    /**
     * Unconfined runs each use case on the calling thread until its first suspension.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }

    // The PIN is local: neither the network source nor the service is called on this path.
    private fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    })
    /**
     * One throwing service serves both cache sources.
     */
    private val service = unused(NotificationService::class.java)
    private val repository = GeneralRepositoryImpl(unused(GeneralNetworkDataSource::class.java), AdsMapper(17), DataMapper(15),
        ApiConfig(13), NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
        GeneralCacheDataSourceImpl(db, context, service, store), store)
    private val viewModel = PinEnableViewModel(SetPinNumber(dispatchers, repository), GeneralFlowUseCase(dispatchers, repository, 1))

    @After
    fun close() = db.close()

    @Test
    fun aMismatchedConfirmationIsRefusedAndAMatchingPinIsStored() {
        // The theme is set before setup() so the sheet's Material views inflate under a
        // MaterialComponents theme.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        controller.setup()
        val entered = mutableListOf<String>()
        // The callback records the entered text, then parses it, so "2580" reaches setPin as 2580.
        val sheet = PinSetUpBottomSheet { pin -> entered += pin; viewModel.setPin(pin.toInt()) }
        sheet.show(controller.get().supportFragmentManager, "pin")
        // Idling lets the fragment transaction commit, so binding exists before it is used.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.binding.tvOtpPrimary.setOTP("2580")
        sheet.binding.tvOtpSecondary.setOTP("2581")
        // Primary "2580" and secondary "2581" differ, so the callback must not fire and the error
        // text must show.
        sheet.binding.btnEnable.performClick()
        assertTrue(entered.isEmpty())
        assertEquals(View.VISIBLE, sheet.binding.tvErrorTxt.visibility)

        // Only the confirmation changes; the primary still holds "2580" from before.
        sheet.binding.tvOtpSecondary.setOTP("2580")
        sheet.binding.btnEnable.performClick()
        assertEquals(listOf("2580"), entered)
        // setPin saves in viewModelScope; wait for the DataStore write to land.
        val end = System.currentTimeMillis() + 10_000
        // A number of 0 is taken as "not stored yet". The loop ends when the write lands or 10 s
        // pass, whichever comes first.
        while (runBlocking { viewModel.getPinValue() }.number == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2580, runBlocking { viewModel.getPinValue() }.number)
    }
}
