/*
 * Feeds each ad list the view model emits into the slider adapter; collectLatest drops an
 * unfinished update when a newer list arrives.
 */
package dev.quatavel.heal.features.home

import kotlinx.coroutines.flow.collectLatest

internal class SliderAdsCollector(private val fragment: HomeFragment) {
    suspend fun collect() {
        fragment.homeViewModel.ads.collectLatest { adsList -> fragment.sliderAdapter.setItems(adsList) }
    }
}
