package dev.quatavel.heal.features.home

import dev.quatavel.heal.domain.profile.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserTypeUpdate(private val fragment: HomeFragment) {
    suspend operator fun invoke(user: User) {
        // Each call overwrites the adapter's user type, so the latest user wins.
        fragment.belmeDexAdapter.userType = user.type
        // Rows already shown are bound again with the user's pricing.
        withContext(Dispatchers.Main) { fragment.belmeDexAdapter.notifyDataSetChanged() }
    }
}
