/*
 * Records the given Boolean under "is_online_inperson_showed_dialog" in the shared preferences
 * behind the cache provider. The cache provider's data provider must be a
 * UserGeneralDataProviderImpl, or the cast throws ClassCastException.
 */
package dev.quatavel.heal.domain.config

import app.common.DispatcherProvider
import dev.quatavel.heal.cache.config.UserGeneralDataProviderImpl
import dev.quatavel.heal.domain.CoroutineUseCase
import cache.CacheProvider

class SetOnlineInPersonShowedDialogFlag(
    dispatcherProvider: DispatcherProvider,
    val provider: CacheProvider
) : CoroutineUseCase<Boolean, Unit>(
    dispatcherProvider = dispatcherProvider
) {

    override suspend fun doExecute(params: Boolean) {
        (provider.dataProvider as UserGeneralDataProviderImpl).let {
            val editor = it.sharedPreferences.edit()
            editor.putBoolean("is_online_inperson_showed_dialog", params)
            // apply returns immediately, so a read right after sees the new value even before the
            // disk write ends.
            editor.apply()
        }
    }
}
