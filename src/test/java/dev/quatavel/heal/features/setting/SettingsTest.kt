package dev.quatavel.heal.features.setting

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.referral.history.RefereeListFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import dev.quatavel.heal.features.referral.FriendReferralFragment
import dev.quatavel.heal.features.setting.userguide.UserGuideFragment
import dev.quatavel.heal.features.setting.userguide.UserGuideViewModel
import dev.quatavel.heal.data.language.LanguageRepositoryImpl
import app.usecase.RepositoryUseCase
import org.robolectric.Robolectric
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.device.security.MedicalRecordDetailMapper
import app.error2.ErrorMessageMapper
import app.general.usecase.GeneralSuspendUseCase
import app.mapper2.ResponseMapper
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import delegate.ProfileDelegate
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import dev.quatavel.heal.features.referral.FriendReferralViewModel
import dev.quatavel.heal.features.referral.history.RefereeViewModel
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import model.Referee2
import notificationcache.NotificationEntityMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.NotificationService
import shape.DataMapper
import storage.PreferenceStorage
import java.lang.reflect.Proxy

/** Settings and referral view models, built with the arguments AppViewModelFactoryModule gives them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    init { testing.resetDataStores() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
    private val errors = ErrorMessageMapper(context)
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }
    private val service = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build().create(NotificationService::class.java)
    private val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
    private val repository = GeneralRepositoryImpl(
        GeneralNetworkDataSourceImpl(service, ResponseMapper(text, 24), MedicalRecordDetailMapper(22), ApiConfig(22), ApiConfig(21),
            MedicalRecordDetailMapper(25), text, store, text, context, AdsMapper(26), AdsMapper(27), DataMapper(24)),
        AdsMapper(17), DataMapper(15), ApiConfig(13), NotificationCacheDataSourceImpl(service, db, Unit, NotificationEntityMapper(), store),
        GeneralCacheDataSourceImpl(db, context, service, store), store)

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    private fun <T> await(read: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    private fun post(path: String, body: RequestBody) =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).post(body).build()).execute().use { it.body!!.string() }

    /** Shows screen with its view model built as AppViewModelFactoryModule builds it, in the screen's own store. */
    private fun <F : Fragment> show(screen: F, viewModel: () -> ViewModel): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                val made = viewModel()
                ViewModelProvider(f.viewModelStore, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = made as T
                })[made.javaClass]
            }
        }, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }

    @Test
    fun theUserGuideOpensThePageInTheChosenLanguage() {
        text.preferences.edit().putString("language.key", "my").commit()
        val screen = show(UserGuideFragment()) { UserGuideViewModel(RepositoryUseCase(dispatchers, LanguageRepositoryImpl(text))) }
        val url = await { shadowOf(screen.binding.webView).lastLoadedUrl?.takeIf { it.endsWith("/mm") } }
        assertEquals("https://api.service.example/api/pages/userguide/mm", url)
    }

    @Test
    fun theReferralScreenShowsTheCodeAsTextAndQrAndWhoSignsUpWithItIsListed() {
        runBlocking {
            backend.requestOtp("9420000001", "login")
            store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
            store.updateCurrentPatientId(1)
        }
        val screen = show(FriendReferralFragment()) { FriendReferralViewModel(GeneralSuspendUseCase(repository, dispatchers, 3), errors) }
        val code = await { screen.binding.tvReferralCode.text.toString().takeIf { it.isNotEmpty() } }
        val qr = await { (screen.binding.ivQr.drawable as? BitmapDrawable)?.bitmap }
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        assertEquals(code, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text)

        backend.requestOtp("9420000055", "register")
        val registerCode = backend.verifyOtp("9420000055", "register", backend.lastOtp("9420000055"))
        post("api/patients/register", JSONObject(mapOf("name" to "Zaw Zaw", "mobile_number" to "9420000055",
            "register_code" to registerCode, "referral_code" to code)).toString().toRequestBody("application/json".toMediaType()))

        val noUser = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDelegate::class.java)) { _, _, _ -> emptyFlow<Any>() }
        val list = show(RefereeListFragment().apply { arguments = bundleOf("refer_code" to code) }) {
            RefereeViewModel(repository, errors, noUser as ProfileDelegate)
        }
        val names = await {
            // Lays the list out at a phone's size, then reads the names its rows show.
            list.binding.rvReferee.run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
                (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
            }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Zaw Zaw"), names)
    }
}
