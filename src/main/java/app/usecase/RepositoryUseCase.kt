package app.usecase

import app.common.DispatcherProvider
import dev.quatavel.heal.domain.CoroutineUseCase
import onboardingrepository.OnBoardingRepository
import repository.AdsRepository
import repository.LanguageRepository
import repository.PaymentRepository
import params.Triplet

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
        // A chat subscription's paid order confirmed: (payment method, order id, coupon code).
        is PaymentRepository -> (input as Triplet<*, *, *>).let {
            repository.getPaymentDataForSubscription(it.second as Long, it.first as String, it.third as String)
        }
        else -> throw UnsupportedOperationException("No call for ${repository.javaClass.name}")
    }
}
