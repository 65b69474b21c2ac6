/*
 * Exercises the package features end to end under Robolectric: real view models and use cases sit
 * on repositories and Retrofit services that call an in-process local backend, signed in through
 * its OTP flow. A purchase goes through the facility view model, which yields a payment link. The
 * test marks that link paid with a direct HTTP call and then confirms it. After that the tests
 * check the my-packages list, gift history, activation, date search, the expired tab and the list
 * adapter. Work runs on IO coroutines, so every result is polled through await.
 */
package dev.quatavel.heal.features.belmedex

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsEvents
import app.common.DispatcherProvider
import app.dashboard.ProfileSource
import app.error2.ErrorMessageMapper
import app.locale.TextFormatter
import app.mapper2.ResponseMapper
import app.model.BelmeDex
import app.model.MyPackageQueryParam
import app.model.PurchasePackageParam
import app.model.PurchasePackageResult
import app.network.auth.AuthHeaderInterceptor
import app.payment3.PaymentApi
import app.result2.Resource
import belmedex.usecase.ActivatePackageQuery
import belmedex.usecase.BelmeDexUseCase
import com.squareup.moshi.Moshi
import dev.quatavel.heal.data.belmedex.repository_impl.BelmeDexRepositoryImpl
import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityViewModel
import dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftHistoryViewModel
import dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftViewModel
import dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageViewModel
import dev.quatavel.heal.features.mypackage.MyPackageViewModel
import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailViewModel
import dev.quatavel.heal.features.mypackage.expire.ExpirePackageViewModel
import dev.quatavel.heal.features.mypackage.search.MyPackageSearchViewModel
import dev.quatavel.heal.features.payment.PackagePaymentContract
import dev.quatavel.heal.features.payment.PackagePaymentWebViewActivity
import dev.quatavel.heal.network.belmedex.datasource_impl.BelmeDexNetworkDataSourceImpl
import dev.quatavel.heal.network.payment.datasource_impl.PaymentNetworkDataSourceImpl
import com.punhlaing.healapp.R
import androidx.lifecycle.viewModelScope
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import localbackend.LocalBackend
import mypackage.adapter.PackageAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import packageapi.PackageApi
import payment.PaymentResult
import payment2.PurchasePackageUseCase
import provider.UserDataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import shape.DataMapper
import java.lang.reflect.Proxy
import java.time.LocalDate

/**
 * The package jobs through the view models and use cases as AppViewModelFactoryModule builds them
 * (BelmeDexUseCase types 0-9 over one BelmeDexRepositoryImpl), signed in as patient 1 (Aye Aye)
 * against the local backend, which also holds her expired package bought on 2025-06-01.
 */
@RunWith(RobolectricTestRunner::class)
class PackagesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * An instance field, so JUnit's fresh instance per test gives each test its own backend, which
     * stop shuts down afterwards; its baseUrl feeds every client below.
     */
    private val backend = LocalBackend().start(0)
    /**
     * Declared after backend because field initializers run in order and signIn needs the started
     * backend.
     */
    private val token = signIn("9420000001")
    /**
     * Answers only the token and patient id calls; any other method throws, so a test fails loudly
     * if the code under test reads anything else from the store.
     */
    private val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStoreProvider::class.java)) { _, method, _ ->
        when (method.name) {
            "getAuthToken" -> token
            "getPatientId" -> 1L
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserDataStoreProvider
    /**
     * Every request from services built here passes through AuthHeaderInterceptor, which takes its
     * token from store.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
    /**
     * Returns the English text, or an empty string when it is null, so assertions can compare
     * plain English names.
     */
    private val formatter = object : TextFormatter {
        override fun localize(en: String?, mm: String?) = en.orEmpty()
    }
    /**
     * The same instance is passed for each of the data source's mapper parameters below.
     */
    private val mapper = ResponseMapper(formatter, 17)
    /**
     * Shared by every use case useCase builds, so all view models in a test see the same
     * repository.
     */
    private val repository = BelmeDexRepositoryImpl(
        BelmeDexNetworkDataSourceImpl(retrofit.create(PackageApi::class.java), Any(), mapper, mapper, mapper, mapper, mapper, Any(), formatter),
        DataMapper(21), Any(), Any(), Any(), DataMapper(21), Any(), Any()
    )
    /**
     * Used by both CreatePaymentForPackage and PurchasePackageUseCase, which therefore read and
     * write the same backend payments.
     */
    private val payments = PaymentRepositoryImpl(PaymentNetworkDataSourceImpl(retrofit.create(PaymentApi::class.java), store))
    /**
     * All use cases run on IO, off the main looper, which is why results are polled rather than
     * obtained by idling the looper once.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.IO
    }
    private val errors = ErrorMessageMapper(context)
    /**
     * Each analytics call does nothing and returns null.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEvents::class.java)) { _, _, _ -> null } as AnalyticsEvents
    /**
     * The signed-in patient's profile; getUserId gives 1, matching the store's patient id.
     */
    private val ayeAye = object : ProfileSource {
        val user = User(101, "Ms", "Aye Aye", "ayeaye", "", "+95", "9420000001", "active", "", "", 1, "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", false, "", true, "", "")
        override fun getCategories() = MutableStateFlow(emptyList<String>())
        // Each call wraps the same user in a new flow.
        override fun getUser() = MutableStateFlow(user)
        override fun getUserId() = MutableStateFlow(1L)
    }

    /**
     * Each call builds a new use case over the shared dispatcher provider and repository; type is
     * passed through unchanged.
     */
    private fun useCase(type: Int) = BelmeDexUseCase(dispatchers, repository, type)

    @After
    fun stop() = backend.stop()

    /**
     * Requests a login OTP, reads it back from the backend, and verifies it; returns the token,
     * and is also used later to sign in a second phone.
     */
    private fun signIn(phone: String): String {
        backend.requestOtp(phone, "login")
        return backend.verifyOtp(phone, "login", backend.lastOtp(phone))
    }

    /** Runs the main looper until [value] gives a non-null result. */
    private fun <T : Any> await(value: () -> T?): T {
        // Gives each wait ten seconds before the check below fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs work posted to the main looper, such as viewModelScope coroutines and state
            // updates, before each read.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // The deadline is checked only after a read, so a value that arrives just at the limit
            // is still returned.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Yields so the IO coroutines can progress between polls.
            Thread.sleep(20)
        }
    }

    /** The billing stand-in's "paid" call, made by the test as the payer would on the billing page. */
    private fun markPaid(link: String) {
        // Takes the link's last path segment: a link ending in "/billing/pay/abc" posts to
        // "_local/payments/abc/paid".
        val paid = Request.Builder().url(backend.baseUrl() + "_local/payments/" + link.substringAfterLast('/') + "/paid")
            .post(ByteArray(0).toRequestBody()).build()
        // The response is closed to release the connection, and its status is not checked.
        OkHttpClient().newCall(paid).execute().close()
    }

    /** The facility step's purchase, then its payment page; returns the sale and the page's link. */
    private fun buy(viewModel: PackageFacilityViewModel, packageId: Long, receiver: Long = 1): Pair<PurchasePackageResult, String> {
        var sale: PurchasePackageResult? = null
        // The third callback is the repeat-purchase prompt; here it counts as a failure, while the
        // first test relies on it.
        viewModel.purchasePackage(PurchasePackageParam(1, packageId, 0, "", 1), { sale = it }, { throw AssertionError(it) }, { m, _ -> throw AssertionError(m) })
        val bought = await { sale }
        // receiver defaults to 1, the signed-in patient, so the payment is for the buyer's own
        // package.
        viewModel.createPayment(CreatePaymentForPackage.Params(receiver, bought.id, "WAVE"))
        // Returns once createPaymentResult holds the link.
        return bought to await { viewModel.createPaymentResult.value }
    }

    /** The payment confirmation the payment page's end leads to: the receipt, or the error shown. */
    private fun confirm(viewModel: PackageFacilityViewModel, saleId: Long): Any {
        var outcome: Any? = null
        // Both callbacks write outcome, so callers tell success from failure by its type: a
        // PaymentSuccess or an error String.
        viewModel.getPaymentData(PurchasePackageUseCase.PurchasePackageParams(saleId, "WAVE", null), { outcome = it }, { outcome = it })
        return await { outcome }
    }

    private fun facilityViewModel() = PackageFacilityViewModel(useCase(9), CreatePaymentForPackage(dispatchers, payments),
        PurchasePackageUseCase(dispatchers, payments), analytics, errors)

    private fun myPackages(): List<BelmeDex> {
        // A new view model per call, so each check fetches fresh data rather than reusing earlier
        // state.
        val viewModel = MyPackageViewModel(useCase(5), errors)
        viewModel.getMyPackages(1, 0)
        // Waits for the first settled state; an error counts as an empty list, so a failed fetch
        // reads as "not owned".
        return await { viewModel.stateFlow.value.takeIf { it !is Resource.Initial && it !is Resource.Loading } }
            .let { (it as? Resource.Success)?.value.orEmpty() }
    }

    @Test
    fun aBoughtPackageStaysUnpaidUntilPaidThenIsInMyPackagesAndBuyingAgainAsksFirst() {
        val viewModel = facilityViewModel()
        val (sale, link) = buy(viewModel, 1)
        // The message argument shows the actual link if the prefix check fails.
        assertTrue(link, link.startsWith(backend.baseUrl() + "billing/pay/"))

        // Before payment, confirmation yields an error string and the package is not yet owned.
        assertTrue(confirm(viewModel, sale.id) is String)
        assertFalse(myPackages().any { it.name == "Basic Health Check" })

        markPaid(link)
        // After the backend marks the link paid, the same confirmation returns a receipt naming
        // the package.
        assertEquals("Basic Health Check", (confirm(viewModel, sale.id) as PaymentSuccess).packageName)
        assertTrue(myPackages().any { it.name == "Basic Health Check" })

        var prompt: PurchasePackageParam? = null
        // Buying an owned package must not reach the success callback; the prompt callback
        // receives the param instead.
        viewModel.purchasePackage(PurchasePackageParam(1, 1, 0, "", 1), { throw AssertionError("bought twice") }, { throw AssertionError(it) },
            { _, param -> prompt = param })
        assertEquals(1L, await { prompt }.packageId)
    }

    @Test
    fun thePaymentLinkOpensInThePaymentPageWhichClosesWith1000OnReachingThePaymentResult() {
        val (_, link) = buy(facilityViewModel(), 1)
        // The intent carries the link, which the activity loads as its first page.
        val intent = PackagePaymentContract().createIntent(context, link)
        val controller = Robolectric.buildActivity(PackagePaymentWebViewActivity::class.java, intent).setup()
        val webView = controller.get().getBinding().webView
        assertEquals(link, shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // A page inside the billing flow must not close the activity.
        client.doUpdateVisitedHistory(webView, backend.baseUrl() + "billing/pay/next", false)
        assertFalse(controller.get().isFinishing)
        // Reaching the payment result URL finishes the activity with result code 1000.
        client.doUpdateVisitedHistory(webView, backend.baseUrl() + "api/payment/result/frontend?status=paid", false)
        assertTrue(controller.get().isFinishing)
        assertEquals(1000, shadowOf(controller.get()).resultCode)
        // The facility screen's launchers read that code as a paid page.
        assertEquals(PaymentResult.Success, PackagePaymentContract().parseResult(1000, null))
    }

    @Test
    fun aGiftReachesTheReceiverFoundByPhoneAndShowsInTheGiftHistory() {
        val gift = PackageGiftViewModel(useCase(8), useCase(1), errors, ayeAye)
        val states = mutableListOf<Resource<GiftReceiver>>()
        // Every emitted state is kept, so states passed through quickly are still seen;
        // viewModelScope runs on the main looper that await idles.
        gift.viewModelScope.launch { gift.receiverFlow.collect { states += it } }
        // An unknown phone must settle as an Error before a known one is tried.
        gift.findGiftReceiver("9420000077")
        assertTrue(await { states.firstOrNull { it !is Resource.Initial && it !is Resource.Loading } } is Resource.Error)
        gift.findGiftReceiver("9420000002")
        // The Error from the first search is skipped; the first Success comes from the second
        // search.
        val koKo = await { states.firstNotNullOfOrNull { (it as? Resource.Success)?.value } }
        assertEquals("Ko Ko", koKo.name)

        val purchase = PurchaseGiftPackageViewModel(useCase(9), CreatePaymentForPackage(dispatchers, payments),
            PurchasePackageUseCase(dispatchers, payments), analytics, errors)
        var sale: PurchasePackageResult? = null
        purchase.purchasePackage(PurchasePackageParam(1, 2, 0, "", 1), { sale = it }, { throw AssertionError(it) }, { m, _ -> throw AssertionError(m) })
        // Pays for the gift on behalf of the receiver's id, not the buyer's.
        purchase.createPayment(CreatePaymentForPackage.Params(koKo.id, await { sale }.id, "WAVE"))
        // paymentResult holds the link, which is marked paid directly.
        markPaid(await { purchase.paymentResult.value })
        var receipt: PaymentSuccess? = null
        purchase.getPaymentData(PurchasePackageUseCase.PurchasePackageParams(sale!!.id, "WAVE", null), { receipt = it }, { throw AssertionError(it) })
        await { receipt }

        // The history is read as the sender, who should see exactly one gift with its receiver and
        // package.
        val history = PackageGiftHistoryViewModel(errors, useCase(4), ayeAye)
        history.getGiftHistory()
        val sent = await { (history.flow.value as? Resource.Success)?.value }
        assertEquals(listOf("Ko Ko" to "Child Care Plan"), sent.map { it.receiverName to it.packageName })
        // The copied builder replaces the client, so these calls carry only the receiver's token,
        // which signIn fetches anew for each request.
        val receivers = retrofit.newBuilder().client(OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer " + signIn("9420000002")).build())
        }.build()).build().create(PackageApi::class.java)
        // The receiver's own list must hold the gifted package.
        val owned = kotlinx.coroutines.runBlocking { receivers.getMyPackages(1, 15, koKo.id, 0).body()!!.data.dataList }
        assertEquals(listOf("Child Care Plan"), owned.map { it.name })
        // The gifted sale must not appear among the sender's packages under either id.
        assertFalse(myPackages().any { it.purchasePackageId == sale!!.id || it.id == sale!!.id })
    }

    @Test
    fun activatingABoughtPackageStartsItsPeriod() {
        val facility = facilityViewModel()
        val (sale, link) = buy(facility, 1)
        markPaid(link)
        confirm(facility, sale.id)
        val viewModel = MyPackageDetailViewModel(useCase(7), useCase(6), useCase(0), errors)

        viewModel.fetchPackageDetail(1, sale.id)
        // A freshly paid package is not yet activated.
        assertFalse(await { (viewModel.packageDetailFlow.value as? Resource.Success)?.value }.hasActivated)
        viewModel.activatePackage(ActivatePackageQuery(sale.id, 1))
        assertEquals(true, await { (viewModel.activationFlow.value as? Resource.Success)?.value })
        viewModel.fetchPackageDetail(1, sale.id)
        // Waits for a refetch that shows activation, since the earlier unactivated Success may
        // still be in the flow.
        val active = await { (viewModel.packageDetailFlow.value as? Resource.Success)?.value?.takeIf { it.hasActivated } }
        // The message shows the expiry date on failure; activation must set it after today.
        assertTrue(active.expireDate, LocalDate.parse(active.expireDate).isAfter(LocalDate.now()))

        viewModel.activatePackage(ActivatePackageQuery(sale.id, 1))
        // A second activation of the same sale must end in Error.
        assertTrue(await { viewModel.activationFlow.value.takeIf { it is Resource.Error || it is Resource.Success } } is Resource.Error)
    }

    @Test
    fun searchingMyPackagesByDateFindsOnlyThoseBoughtInTheRangeAndTheExpiredTabOnlyExpiredOnes() {
        val facility = facilityViewModel()
        val (sale, link) = buy(facility, 1)
        markPaid(link)
        confirm(facility, sale.id)
        val viewModel = MyPackageSearchViewModel(useCase(3), errors)
        val today = LocalDate.now().toString()

        // A range before today finds only the backend's earlier package, not the one bought in
        // this test.
        viewModel.searchSalePackages(1, "2025-05-01", "2025-06-30", "")
        assertEquals(listOf("Child Care Plan"), await { viewModel.packages.value }.map { it.name })
        // Cleared so the next await waits for the new search rather than returning the previous
        // result.
        viewModel.packages.value = null
        // A range of just today finds only the package bought in this test.
        viewModel.searchSalePackages(1, today, today, "")
        assertEquals(listOf("Basic Health Check"), await { viewModel.packages.value }.map { it.name })

        val expired = ExpirePackageViewModel(useCase(3), errors)
        // The expired tab, queried as of today, lists only the earlier package.
        expired.getExpirePackages(MyPackageQueryParam(1, null, null, null, today))
        assertEquals(listOf("Child Care Plan"), await { (expired.expiredPackages.value as? Resource.Success)?.value }.map { it.name })
    }

    @Test
    fun theMyPackageTabsShowEachBoughtPackageAndATapOpensIt() {
        val facility = facilityViewModel()
        val (sale, link) = buy(facility, 1)
        markPaid(link)
        confirm(facility, sale.id)
        val bought = myPackages().first { it.name == "Basic Health Check" }

        var opened: BelmeDex? = null
        val adapter = PackageAdapter { opened = it }
        // Sets the user type before binding.
        adapter.setUserType("PUBLIC")
        adapter.submitList(listOf(bought))
        // A themed parent lets the item layout resolve theme attributes when inflated; view type 0
        // is the only type used here.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(context, R.style.Theme_HealApp)), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Basic Health Check", holder.itemView.findViewById<TextView>(R.id.tv_package_name).text.toString())
        // The code row shows the package's own code unchanged.
        assertEquals(bought.packageCode, holder.itemView.findViewById<TextView>(R.id.tv_package_id).text.toString())
        // A tap on the row passes the bound package to the adapter's callback.
        holder.itemView.performClick()
        assertEquals(bought, opened)
    }
}
