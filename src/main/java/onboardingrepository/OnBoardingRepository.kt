/*
 * Contract that supplies the onboarding pages as a suspend-loaded list.
 */
package onboardingrepository

import app.onboarding.OnBoarding

interface OnBoardingRepository {
    suspend fun getOnBoardingList(): List<OnBoarding>
}
