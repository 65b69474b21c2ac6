package dev.quatavel.heal

import app.binding.DialogBinding
import dev.quatavel.heal.domain.profile.model.User
import hs.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logHeaderUser(
    activity: NavHostActivity,
    binding: DialogBinding,
    user: User
) {
    a_2.a.f(activity.viewBinding.headerNav.h(activity.viewBinding.headerNavId).toString())
    // View writes need the main thread; the line above stays on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        bindHeader(binding, user)
    }
}
