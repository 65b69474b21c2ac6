package app.chat.paging

import kotlinx.coroutines.flow.StateFlow

/**
 * Source of loading state and retry for a paged list. setHasToBuyPackage suspends.
 */
interface PagingLoadStateCallback {
    fun observeLoading(): StateFlow<Boolean>

    fun checkTrialFamilyChatExpiration()

    suspend fun setHasToBuyPackage(hasToBuyPackage: Boolean)
}
