package onboardingapi

import app.onboarding.api.GreetingApi

/** The name the Hilt graph creates the onboarding API under; its calls are GreetingApi's. */
interface OnBoardingService : GreetingApi
