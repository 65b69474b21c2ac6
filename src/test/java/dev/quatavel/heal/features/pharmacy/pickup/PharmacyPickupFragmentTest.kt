/*
 * Places a pickup order through the pickup fragment under Robolectric, against a local backend,
 * with a view model built by hand instead of by Hilt. The test stores that view model's maker in
 * the companion map `models` before adding the fragment, because the fragment's view model lookup
 * reads it. `Host` stands in for Hilt's generated component: it hands the fragment a `Screen`
 * component, whose view model factory builds `Models`, which in turn serves the entries of
 * `models`. The test then picks the second facility, confirms, polls until loading ends, and reads
 * the stored order back from the backend.
 */
package dev.quatavel.heal.features.pharmacy.pickup

import dev.quatavel.heal.features.pharmacy.signedInPharmacyRepository
import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import com.punhlaing.healapp.R
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.TestViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import dev.quatavel.heal.domain.pharmacy.model.PharmacyPickupUiData
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.login.LoginFragmentTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import pharmacy.domain.PharmacyUseCase
import pharmacypickup.PharmacyPickupFragmentInjector
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** The pickup screen, its view model built as AppViewModelFactoryModule builds it, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoginFragmentTest.App::class)
class PharmacyPickupFragmentTest {
    /**
     * Each test instance starts its own backend, and `stop` shuts it down after the test.
     */
    private val backend = LocalBackend().start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = backend.stop()

    @Test
    fun aFacilityPickedFromTheListIsWhereThePickupOrderIsPlaced() {
        // The repository is already signed in, so the order request is made on behalf of a
        // signed-in user.
        val repository = signedInPharmacyRepository(backend, context)
        val dispatchers = object : DispatcherProvider {
            override fun getDispatcher() = Dispatchers.IO
        }
        // Every call on this proxy returns null, so analytics events have no effect in the test.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEvents::class.java)) { _, _, _ -> null } as AnalyticsEvents
        val viewModel = PharmacyPickupViewModel(PharmacyUseCase(dispatchers, repository, 1), analytics, ErrorMessageMapper(context))
        // This must be set before the fragment is added, because the view model factory reads
        // `models` when the fragment asks for its view model; a later put for the same class
        // replaces the earlier one.
        models[PharmacyPickupViewModel::class.java] = { viewModel }

        val screen = PharmacyPickupFragment().apply {
            // The first facility's id "501" matches the selected facility id 501, and its name is
            // "Central Clinic", which is checked below; list row 1 is "North Hospital".
            arguments = bundleOf("pharmacyPickupUidata" to PharmacyPickupUiData(601, "Aung Aung", "09420000001", "12000", 501,
                "Central Clinic", emptyList(), "12000", listOf(Facility("501", "", "Central Clinic", "10 Pyay Road"), Facility("2", "", "North Hospital", "5 Insein Road"))))
        }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // This is set after `commitNow`, because the view exists only once the transaction has
        // run.
        Navigation.setViewNavController(screen.requireView(), NavHostController(activity))
        assertEquals("Central Clinic", screen.binding.tvLocation.text.toString())
        // Advances the main looper clock by a second, so work the screen posts with a delay runs
        // before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.binding.tvLocation.performClick()
        // Runs the child transaction that shows the picker, and idling then lets its dialog
        // appear, so `getLatestDialog` finds it.
        screen.childFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        assertEquals("North Hospital", screen.binding.tvLocation.text.toString())

        screen.binding.btnConfirm.performClick()
        val end = System.currentTimeMillis() + 10_000
        // The order runs on `Dispatchers.IO`, so the main looper must be idled for results to
        // reach the LiveData. A null value counts as still loading, and the loop gives up after
        // ten seconds.
        while (viewModel.isLoading.value != false && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertEquals(null, viewModel.errorMessage.value)
        assertEquals("Your order has been placed.", viewModel.deliveryResult.value)
        // A second use case reads the placed order back by its number from the same repository.
        val order = runBlocking { PharmacyUseCase<Pharmacy>(dispatchers, repository, 5).execute("PH-1001") }
        assertEquals("PICKUP", order.orderType)
        assertEquals("North Hospital", order.deliveryAddress)
        // The confirm button is enabled again once the request has finished.
        assertTrue(screen.binding.btnConfirm.isEnabled)
    }

    /** A Hilt-style activity whose fragment component injects the pickup screen and hands out [models]. */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before `super.onCreate`, so Material views inflate with a Material
            // theme.
            setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * Each call returns a fresh entry point whose builder ignores the fragment and always
         * builds a `Screen`.
         */
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = Screen()
            }
        }
    }

    class Screen : FragmentComponent, GeneratedComponent, PharmacyPickupFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        /**
         * Injects nothing; the view model reaches the fragment through the factory below.
         */
        override fun injectPharmacyPickupFragment() {}

        /**
         * Declares every class in `models` to the test factory; its builder ignores the saved
         * state and lifecycle and always builds `Models`.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            TestViewModelFactories.of(models.keys.associateWith { true }, object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = Models()
            })
    }

    class Models : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Each request calls the stored lambda again; in this test it returns the same `viewModel`
         * each time, so the test reads the state the fragment changes.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = models.mapValues { (_, make) -> Provider { make() } }

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    companion object {
        /**
         * Shared by every instance and keyed by view model class, because `Screen` and `Models`
         * are built without access to the test instance.
         */
        val models = HashMap<Class<*>, () -> ViewModel>()
    }
}
