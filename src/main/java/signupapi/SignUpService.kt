package signupapi

import app.network.PatientApi

/** The name the Hilt graph creates the sign-up API under; its calls are PatientApi's. */
interface SignUpService : PatientApi
