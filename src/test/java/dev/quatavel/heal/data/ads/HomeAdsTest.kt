/*
 * Builds the home-ads chain by hand over a LocalBackend, with no auth interceptor: Retrofit
 * service, network data source, repository and use case. It checks that executing the use case for
 * the "Home Page" placement returns the expected ads in order, with the first ad's title and
 * module id mapped.
 */
package dev.quatavel.heal.data.ads

import ads.network.AdsApi
import app.common.DispatcherProvider
import app.data.model.AdsModel
import app.usecase.RepositoryUseCase
import com.squareup.moshi.Moshi
import dev.quatavel.heal.data.ads.repository_impl.AdsRepositoryImpl
import dev.quatavel.heal.network.ads.datasource_impl.AdsNetworkDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import dispatch.AdsMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class HomeAdsTest {
    /**
     * Each test instance starts its own backend, and stop() shuts it down afterwards.
     */
    private val backend = LocalBackend().start(0)

    @After
    fun stop() = backend.stop()

    /** The chain the graph builds for the home screen's ads: service, data source, repository, use case. */
    @Test
    fun homePageShowsTheActiveHomeAdsFromTheBackend() = runBlocking {
        val api = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(AdsApi::class.java)
        // The Unconfined dispatcher keeps the repository work from being dispatched to a thread
        // pool.
        val useCase = RepositoryUseCase(object : DispatcherProvider {
            override fun getDispatcher() = Dispatchers.Unconfined
        }, AdsRepositoryImpl(AdsNetworkDataSourceImpl(api, AdsMapper(25)), AdsMapper(11)))

        // The cast is unchecked at runtime, so a wrong element type would fail only when an
        // element is read.
        @Suppress("UNCHECKED_CAST")
        val ads = useCase.execute("Home Page") as List<AdsModel>

        // The ids are compared as an ordered list, so both which ads come back and their order
        // matter.
        assertEquals(listOf(2L, 5L, 6L, 7L), ads.map { it.id })
        assertEquals("Talk to a doctor", ads[0].title)
        assertEquals("1", ads[0].typeModuleId)
    }
}
