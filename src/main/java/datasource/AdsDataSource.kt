package datasource

import app.ads.AdsEntity

interface AdsDataSource {
    /** The active ads of one space (a screen such as "Home Page"); null gives every space. */
    suspend fun getAds(keyword: String?): List<AdsEntity>
}
