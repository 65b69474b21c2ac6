/*
 * Fetches ads through AdsApi and turns each returned AdsData into an AdsEntity, replacing null
 * text fields with empty strings.
 */
package dev.quatavel.heal.network.ads.datasource_impl

import ads.network.AdsApi
import datasource.AdsDataSource
import dispatch.AdsMapper
import app.ads.AdsEntity
import util.unwrap
import util.toLongValue

class AdsNetworkDataSourceImpl(
    private val apiService: AdsApi,
    private val mapper: AdsMapper
) : AdsDataSource {

    override suspend fun getAds(keyword: String?): List<AdsEntity> {
        // Always asks for page "1" with status "ACTIVE" and no page size. The keyword is sent as
        // the space filter and may be null.
        val response = apiService.fetchAds(
            page = "1",
            perPage = null,
            space = keyword,
            status = "ACTIVE"
        ).unwrap()

        // A null outer or inner data gives an empty list instead of an error. The id is passed
        // through toLongValue on the nullable Long.
        return response.data?.data?.map {
            AdsEntity(
                it.createdAt ?: "",
                it.id.toLongValue(),
                it.photo ?: "",
                it.priority ?: "",
                it.space ?: "",
                it.status ?: "",
                it.title ?: "",
                it.type ?: "",
                it.typeModuleId ?: ""
            )
        } ?: emptyList()
    }
}
