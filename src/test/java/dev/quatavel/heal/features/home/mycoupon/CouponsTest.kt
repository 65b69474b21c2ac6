/*
 * Runs the coupon list, coupon detail and apply-coupon view models against a LocalBackend that
 * each test instance starts for itself and stops in stop(). The CouponApi it uses is a real
 * Retrofit client whose interceptor sends a bearer token, which the field initialiser obtains by
 * running the backend's OTP request-and-verify steps. Use cases run on Dispatchers.IO, so results
 * arrive off the test thread. The tests therefore poll view-model state through await, which idles
 * the Robolectric main looper between checks. One test empties the backend's coupon table by
 * reflection so that the same patient's next fetch comes back empty.
 */
package dev.quatavel.heal.features.home.mycoupon

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.doctor.DoctorAdapter
import app.doctor.DoctorItemListener
import app.model.doctor.DoctorSearch
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.coupon.model.CouponDetail
import app.dashboard.ProfileSource
import app.error2.ErrorMessageMapper
import app.result2.Resource
import cachemapper.CacheToDomainDoctorMapper
import com.squareup.moshi.Moshi
import coupon.api.CouponApi
import coupon.domain.CouponUseCase
import dev.quatavel.heal.data.coupon.repository_impl.CouponRepositoryImpl
import dev.quatavel.heal.domain.coupon.model.CouponQuery
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.applycoupon.ApplyCouponViewModel
import dev.quatavel.heal.features.home.mycoupon.detail.MyCouponDetailViewModel
import dev.quatavel.heal.features.home.mycoupon.list.MyCouponViewModel
import dev.quatavel.heal.network.coupon.datasource_impl.CouponNetworkDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localizedmappers.LocalizedMapper
import modelmappers.ModelMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import storage.PreferenceStorage

/** The coupon view models and use cases, built as AppViewModelFactoryModule builds them, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend().start(0)
    /**
     * verifyOtp needs the code the backend has just issued, so requestOtp must come first and
     * lastOtp reads that code back; the resulting token is captured once for every later request.
     */
    private val api = run {
        backend.requestOtp("9420000001", "login")
        val token = backend.verifyOtp("9420000001", "login", backend.lastOtp("9420000001"))
        // The interceptor rebuilds each outgoing request with the Authorization header, so every
        // CouponApi call is made as the signed-in number.
        Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(CouponApi::class.java)
    }
    /**
     * A single LocalizedMapper, backed by the "locale" shared preferences, fills all four mapper
     * slots of the data source and the repository's last slot.
     */
    private val mapper = LocalizedMapper(PreferenceStorage(context.getSharedPreferences("locale", 0)))
    private val repository = CouponRepositoryImpl(
        CouponNetworkDataSourceImpl(api, mapper, mapper, mapper, mapper), ModelMapper(), CacheToDomainDoctorMapper(), mapper
    )
    /**
     * Dispatchers.IO moves use-case work off the test thread, which is why each result is awaited
     * instead of read straight after the call.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.IO
    }

    @After
    fun stop() = backend.stop()

    /** Runs the main looper until [value] gives a non-null result. */
    private fun <T : Any> await(value: () -> T?): T {
        // The deadline is 10 s; with 20 ms sleeps that allows roughly 500 polls before giving up.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling the main looper first lets work posted to the main thread, such as state
            // updates, run before value() is read.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // The deadline is checked only after value() has been tried, so a result that lands on
            // the last pass is still returned; otherwise check throws IllegalStateException("timed
            // out").
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun detailShowsTheCouponsBatchAndTheDoctorsItAppliesTo() {
        val viewModel = MyCouponDetailViewModel(CouponUseCase(dispatchers, repository, 0), ErrorMessageMapper(context))
        viewModel.getCouponDetail(2)
        // Loading or Error states cast to null and keep the poll going, so an Error surfaces as a
        // timeout rather than an immediate failure.
        val detail = await { (viewModel.state.value as? Resource.Success<CouponDetail>)?.value }
        assertEquals("ONLINE5K", detail.code)
        assertEquals(listOf("Min Min", "Hla Hla"), detail.availableDoctors.map { it.name })

        // The detail screen's doctor list: each doctor a row, and "book" on a row hands that doctor on.
        val booked = mutableListOf<String>()
        // Only onItemClick records anything; profile clicks are ignored, so booked lists exactly
        // the rows whose booking action fired.
        val adapter = DoctorAdapter(object : DoctorItemListener {
            override fun onProfileClick(doctor: DoctorSearch) {}
            override fun onItemClick(doctor: DoctorSearch) { booked += doctor.name }
        })
        // The RecyclerView needs a set-up activity to be attached and laid out; without one, no
        // view holders are created.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.submitList(detail.availableDoctors)
        // Row 1 only gets a view holder after the submitted list has been applied and laid out, so
        // the test polls for it before casting.
        await { list.findViewHolderForAdapterPosition(1) as? DoctorAdapter.DoctorViewHolder }
        val second = list.findViewHolderForAdapterPosition(1) as DoctorAdapter.DoctorViewHolder
        // The row shows the name with a "Dr " prefix, so the check uses contains rather than
        // equality.
        assertTrue(second.binding.name.text.contains("Dr Hla Hla"))
        // Clicking the row's clAppointment view is what reaches onItemClick, so booked should end
        // up with the second doctor only.
        second.binding.clAppointment.performClick()
        assertEquals(listOf("Hla Hla"), booked)
    }

    @Test
    fun aPatientWithNoCouponsAfterOneWithCouponsLeavesNoneOfTheEarlierCouponsListed() {
        val viewModel = MyCouponViewModel(ErrorMessageMapper(context), CouponUseCase(dispatchers, repository, 2))
        viewModel.getMyCouponList(1)
        // Any Success state ends the wait; the count is then read from couponList, not from the
        // state.
        await { viewModel.couponState.value as? Resource.Success }
        assertEquals(4, viewModel.couponList.value!!.size)

        // Now the patient has no coupons.
        (backend.javaClass.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
            .invoke(backend, "coupons") as MutableList<*>).clear()
        // The same request is repeated after the coupon table was cleared, so this fetch should
        // find nothing for the patient.
        viewModel.getMyCouponList(1)
        await { viewModel.couponState.value as? Resource.Empty }
        // The list must be replaced by an empty one; keeping the earlier four coupons would fail
        // this check.
        assertEquals(emptyList<Any>(), viewModel.couponList.value)
    }

    @Test
    fun applyingAValidCouponGivesItsDiscountAndAnExpiredOneTheServersMessage() = runBlocking {
        // Only the id, name fields and phone carry values; the remaining strings are blank and the
        // flags are fixed, so they are enough to build a User.
        val patient = User(101, "Ms", "Aye Aye", "ayeaye", "", "+95", "9420000001", "active", "", "", 1, "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", false, "", true, "", "")
        // The profile source hands back fixed flows: no categories, the user above, and user id 1.
        val profile = object : ProfileSource {
            override fun getCategories() = MutableStateFlow(emptyList<String>())
            override fun getUser() = MutableStateFlow(patient)
            override fun getUserId() = MutableStateFlow(1L)
        }
        val viewModel = ApplyCouponViewModel(CouponUseCase(dispatchers, repository, 1), CouponUseCase(dispatchers, repository, 3),
            ErrorMessageMapper(context), profile)
        val packageOne = CouponQuery("PACKAGE", null, null, null, 1, 1)

        viewModel.getCouponList(packageOne)
        // The coupon list is polled from userFlow; only the codes are compared, in the order the
        // backend returns them.
        assertEquals(listOf("HEALTH10", "PACKAGEFREE"), await { viewModel.userFlow.value as? Resource.Success }.value.map { it.code })

        // isCouponValid is given only the query, so the code it checks comes from codeInputState,
        // which must be set before each call.
        viewModel.codeInputState.value = "HEALTH10"
        // The call runs inside runBlocking and its Resource is used directly, so no polling is
        // needed; a valid code yields its discount as the string "5000".
        assertEquals("5000", (viewModel.isCouponValid(packageOne) as Resource.Success).value.discountAmount)
        viewModel.codeInputState.value = "NEWYEAR20"
        // An expired code yields Resource.Error carrying the server's message text unchanged.
        assertEquals("This coupon has expired.", (viewModel.isCouponValid(packageOne) as Resource.Error).errorMessage)
    }
}
