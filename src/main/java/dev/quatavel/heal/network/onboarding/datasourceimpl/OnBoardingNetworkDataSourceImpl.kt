/*
 * Supplies the onboarding list by calling the greeting API, unwrapping its result and turning each
 * response item into an OnBoardingEntity, keeping the original order.
 */
package dev.quatavel.heal.network.onboarding.datasourceimpl

import dev.quatavel.heal.network.onboarding.response.OnBoardingResponse
import onboardingsource.OnBoardingNetworkDataSource
import onboarding.OnBoardingEntity
import util.unwrap
import dispatch.AdsMapper
import app.onboarding.api.GreetingApi

class OnBoardingNetworkDataSourceImpl(
    private val api: GreetingApi,
    private val mapper: AdsMapper,
) : OnBoardingNetworkDataSource {
    override suspend fun getOnBoardingList(): List<OnBoardingEntity> {
        // The entity arguments are positional (title, description, url), so their order must match
        // OnBoardingEntity's constructor.
        return api.fetchGreetings().unwrap()
            .map { dto: OnBoardingResponse ->
                // Missing fields become empty strings.
                OnBoardingEntity(
                    dto.title ?: "",
                    dto.description ?: "",
                    dto.url ?: "",
                )
            }
    }
}
