package session

/**
 * The stored auth token; empty when signed out.
 */
data class UserSession(val token: String)
