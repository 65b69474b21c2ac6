/*
 * Contract that loads the ads matching a query string, suspending.
 */
package repository

import app.data.model.AdsModel

interface AdsRepository {
    suspend fun getAds(query: String): List<AdsModel>
}
