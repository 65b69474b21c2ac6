/*
 * Contract that loads the onboarding entries from the network, suspending.
 */
package onboardingsource

import onboarding.OnBoardingEntity

interface OnBoardingNetworkDataSource {
    suspend fun getOnBoardingList(): List<OnBoardingEntity>
}
