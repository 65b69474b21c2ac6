/*
 * Logs the navigation view's first header view, then binds the user into the header on the main
 * dispatcher.
 */
package dev.quatavel.heal

import app.binding.DialogBinding
import dev.quatavel.heal.domain.profile.model.User
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logHeaderUser(
    activity: NavHostActivity,
    binding: DialogBinding,
    user: User
) {
    Timber.d(activity.viewBinding.navigationView.getHeaderView(0).toString())
    withContext(Dispatchers.Main) {
        bindHeader(binding, user)
    }
}
