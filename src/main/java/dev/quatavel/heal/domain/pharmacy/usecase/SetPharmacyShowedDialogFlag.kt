/*
 * Saves the given Boolean under a fixed shared-preferences key and runs through the
 * CoroutineUseCase base with the supplied dispatcher provider.
 */
package dev.quatavel.heal.domain.pharmacy.usecase

import cache.CacheProvider
import app.common.DispatcherProvider
import dev.quatavel.heal.cache.config.UserGeneralDataProviderImpl
import dev.quatavel.heal.domain.CoroutineUseCase

class SetPharmacyShowedDialogFlag(
    dispatcherProvider: DispatcherProvider,
    private val cacheProvider: CacheProvider,
): CoroutineUseCase<Boolean, Unit>(dispatcherProvider) {

    override suspend fun doExecute(params: Boolean) {
        // This cast throws ClassCastException unless the cache's data provider is a
        // UserGeneralDataProviderImpl.
        val sharedPref = (cacheProvider.dataProvider as UserGeneralDataProviderImpl).sharedPreferences
        with (sharedPref.edit()) {
            putBoolean("is_pharmacy_showed_dialog", params)
            // apply() commits in memory at once and writes to disk in the background.
            apply()
        }
    }
}
