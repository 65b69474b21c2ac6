/*
 * Turns the onboarding entries fetched by the network data source into domain OnBoarding values
 * for the repository interface.
 */
package dev.quatavel.heal.data.onboarding.repositioryimpl

import dispatch.AdsMapper
import app.onboarding.OnBoarding
import onboardingrepository.OnBoardingRepository
import onboardingsource.OnBoardingNetworkDataSource

class OnBoardingRepositoryImpl(
    private val networkDataSource: OnBoardingNetworkDataSource,
    private val mapper: AdsMapper,
) : OnBoardingRepository {
    override suspend fun getOnBoardingList(): List<OnBoarding> {
        // Order and count are kept, and only title, description and imageUrl are copied from each
        // entity.
        return networkDataSource.getOnBoardingList().map { entity -> OnBoarding(entity.title, entity.description, entity.imageUrl) }
    }
}
