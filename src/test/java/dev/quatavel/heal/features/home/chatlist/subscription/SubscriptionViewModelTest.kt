/*
 * Checks that a chat plan ordered through SubscriptionViewModel yields an order id and a payment
 * link, yet leaves the subscription history empty both before and after the backend refuses the
 * order's payment data. viewModel() signs patient 1 in against the LocalBackend with an OTP and
 * builds Retrofit with the auth interceptor. It then wires the chat and payment repositories, the
 * use cases and the view model. order() and history() drive the view model through callbacks and
 * historyFlow, and await() polls the main looper until a value appears. The in-memory database and
 * the backend live for one test and are closed afterwards; payments is set only once viewModel()
 * has run.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat3.ChatApi
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import app.network.auth.AuthHeaderInterceptor
import app.payment3.PaymentApi
import app.result2.Resource
import app.usecase.RepositoryUseCase
import com.squareup.moshi.Moshi
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.firestorechat.datasource_impl.ChatInfoCacheDataSourceImpl
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl
import dev.quatavel.heal.domain.firestorechat.model.Plan
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForSubscription
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl
import dev.quatavel.heal.network.payment.datasource_impl.PaymentNetworkDataSourceImpl
import filter.ImageTypeFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import mapper.ChatFileMapper
import mapper.ChatInfoDbMapper
import mapper.ChatInfoMapper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.UserProfile
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.PusherApiService
import storage.PreferenceStorage

/** A chat plan ordered through the subscription screen's view model stays out of the history while unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    private val backend = LocalBackend().start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries stops Room from throwing when a query runs on the test's own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Unconfined starts each use case's coroutine in the calling thread, so the work begins
     * without a separate dispatcher to drain.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }
    /**
     * Assigned only inside viewModel(), so the test may read it only after building the view
     * model.
     */
    private lateinit var payments: PaymentRepositoryImpl

    /**
     * Runs before each test, ahead of viewModel() writing a token and a profile into the data
     * store.
     */
    @Before
    fun reset() = testing.resetDataStores()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /** The view model as the graph builds it, for patient 1 (user 101) signed in. */
    private fun viewModel(): SubscriptionViewModel = runBlocking {
        // The OTP flow requests a code, verifies it with the last code the backend issued for that
        // number, and saves the returned token in the store the interceptor is given.
        backend.requestOtp("9420000001", "login")
        val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
        store.saveToken(backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001")))
        store.updateUserData(AppSettingsNavigator().toUserDataEntity(UserProfile.getDefaultInstance().toBuilder().setUserId(101).setPatientId(1).build()))
        // The base URL comes from the backend itself, so the client follows whatever address it
        // started on.
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val chatApi = retrofit.create(ChatApi::class.java)
        val locale = PreferenceStorage(context.getSharedPreferences("locale", Context.MODE_PRIVATE))
        val chats = ChatRepositoryImpl(
            ChatNetworkDataSourceImpl(chatApi, retrofit.create(PusherApiService::class.java), ChatFileMapper(), ImageTypeFilter(),
                context, store, locale, Any(), locale),
            ChatInfoCacheDataSourceImpl(chatApi, db, ChatInfoMapper(), ChatInfoDbMapper(), store),
            ChatFileMapper(), ChatInfoMapper(), Any(), Any())
        // Kept in a field so the test can query payment data directly, bypassing the view model.
        payments = PaymentRepositoryImpl(PaymentNetworkDataSourceImpl(retrofit.create(PaymentApi::class.java), store))
        // Both payment use cases share one repository and the Unconfined dispatcher.
        SubscriptionViewModel(chats, CreatePaymentForSubscription(dispatchers, payments), RepositoryUseCase(dispatchers, payments),
            ErrorMessageMapper(context))
    }

    /**
     * Makes up to 150 rounds of idling the main looper, reading and sleeping 20 ms, which is about
     * 3 s, and returns the first non-null read. A value that stays null ends in AssertionError("no
     * value"), so await cannot wait for a genuinely null result.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    /** Orders the plan and opens its payment page as the plan screen does; returns the order and the page. */
    private fun order(viewModel: SubscriptionViewModel, plan: Plan): Pair<Long, String> {
        var order: Long? = null
        var link: String? = null
        // The error callback turns any failure into an AssertionError; only the success callback
        // sets order.
        viewModel.purchaseSubscription(plan, { order = it }, { throw AssertionError(it) })
        await { order }
        // order!! holds because await returned only once order was non-null.
        viewModel.createPayment("WAVE", order!!, plan.planId, { link = it }, { throw AssertionError(it) })
        return order!! to await { link }
    }

    private fun history(viewModel: SubscriptionViewModel): List<Any> {
        viewModel.loadSubscriptionHistory("", "")
        // Loading or error states read as null, so polling continues until historyFlow holds a
        // Success.
        return await { (viewModel.historyFlow.value as? Resource.Success)?.value }
    }

    private val plan = Plan(1, 1, 1, "month", 15000.5, "MMK")

    @Test
    fun aSubscriptionStaysInactiveWhileUnpaid() {
        val viewModel = viewModel()
        val (order, link) = order(viewModel, plan)
        // The link serves as the assertion message, so a mismatch shows the actual URL.
        assertTrue(link, link.startsWith(backend.baseUrl() + "billing/pay/"))
        assertTrue(history(viewModel).isEmpty())
        // runCatching catches the exception thrown out of runBlocking, turning the refusal into a
        // failed Result instead of a failed test.
        val refused = runCatching { runBlocking { payments.getPaymentDataForSubscription(order, "WAVE", "") } }
        assertTrue(refused.isFailure)
        assertTrue(history(viewModel).isEmpty())
    }
}
