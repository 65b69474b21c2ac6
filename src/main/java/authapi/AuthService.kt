package authapi

import api.AuthApiService

/** The name the Hilt graph creates the sign-in API under; its calls are AuthApiService's. */
interface AuthService : AuthApiService
