/*
 * Gives the app's current locale as a domain Language, through one suspend call.
 */
package repository

interface LanguageRepository {
    suspend fun getLocale(): domain.Language
}
