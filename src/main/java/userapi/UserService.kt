package userapi

import profile.api.PatientProfileApi

/** The name the Hilt graph creates the patient profile API under; its calls are PatientProfileApi's. */
interface UserService : PatientProfileApi
