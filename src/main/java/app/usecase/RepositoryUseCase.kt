package app.usecase

import app.common.DispatcherProvider
import dev.quatavel.heal.domain.CoroutineUseCase
import onboardingrepository.OnBoardingRepository
import repository.AdsRepository
import repository.LanguageRepository

/**
 * One use case over the repository it is built with; the repository's type picks the call made
 * with the input.
 */
class RepositoryUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: Any,
) : CoroutineUseCase<Any, Any>(dispatcherProvider) {

    override suspend fun doExecute(input: Any): Any = when (repository) {
        is AdsRepository -> repository.getAds(input as String)
        is OnBoardingRepository -> repository.getOnBoardingList()
        is LanguageRepository -> repository.getLocale()
        else -> throw UnsupportedOperationException("No call for ${repository.javaClass.name}")
    }
}
