/*
 * Drives the intro slider view model against a local HTTP backend, then renders the first slide in
 * a fragment. Retrofit with Moshi is pointed at the backend's base URL. The resulting GreetingApi
 * feeds the network data source, the repository and RepositoryUseCase, and the view model
 * publishes a DataState in uiState. The test polls that state until it leaves Loading, checks the
 * slide titles and image path, then passes the first title to an IntroSliderFragment through its
 * arguments to see it bound into the layout.
 */
package dev.quatavel.heal.features.onboarding.introslider

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import app.onboarding.api.GreetingApi
import app.usecase.RepositoryUseCase
import com.punhlaing.healapp.databinding.FragmentIntroSilderBinding
import com.squareup.moshi.Moshi
import dev.quatavel.heal.data.onboarding.repositioryimpl.OnBoardingRepositoryImpl
import dev.quatavel.heal.network.onboarding.datasourceimpl.OnBoardingNetworkDataSourceImpl
import dispatch.AdsMapper
import kotlinx.coroutines.Dispatchers
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.DataState
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class IntroSliderViewModelTest {
    private val backend = LocalBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun introSlidesComeFromTheServer() {
        val api = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(GreetingApi::class.java)
        val dispatchers = object : DispatcherProvider {
            override fun getDispatcher() = Dispatchers.Unconfined
        }
        val viewModel = IntroSliderViewModel(
            RepositoryUseCase(dispatchers, OnBoardingRepositoryImpl(OnBoardingNetworkDataSourceImpl(api, AdsMapper(29)), AdsMapper(19))),
            ErrorMessageMapper(ApplicationProvider.getApplicationContext<Context>())
        )

        viewModel.getOnBoardingListFlow()
        var state = viewModel.uiState.value
        // Polls up to 300 times with 10 ms pauses, about three seconds plus idling time;
        // return@repeat only ends the current pass, so once the state leaves Loading the remaining
        // passes do nothing.
        repeat(300) {
            if (state !is DataState.Loading) return@repeat
            // The reply can arrive on another thread, so each pass idles the main looper, sleeps,
            // then rereads the state.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            state = viewModel.uiState.value
        }

        // The cast throws if the state is still Loading after the loop or is not Success, which
        // fails the test.
        val slides = (state as DataState.Success).data
        assertEquals(listOf("Book a doctor", "Health packages"), slides.map { it.title })
        assertEquals("greeting/1.png", slides[0].imageUrl)

        // The pager shows each slide in an IntroSliderFragment under these argument keys.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only the title argument is set, under the key the pager uses for it.
        val page = IntroSliderFragment().apply {
            arguments = Bundle().apply { putString("slider_argument_title", slides[0].title) }
        }
        // commitNow attaches the fragment synchronously, so its view and binding exist when the
        // next line reads them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // binding is cast to the generated FragmentIntroSilderBinding to reach the title view.
        assertEquals("Book a doctor", (page.binding as FragmentIntroSilderBinding).tvSliderTitle.text.toString())
    }
}
