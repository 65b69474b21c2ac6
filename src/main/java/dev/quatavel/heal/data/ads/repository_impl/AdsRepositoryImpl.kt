/*
 * Fetches ads for a query from the network data source and converts each result into an AdsModel,
 * keeping the list's order and size.
 */
package dev.quatavel.heal.data.ads.repository_impl

import app.data.model.AdsModel
import dispatch.AdsMapper
import datasource.AdsDataSource
import repository.AdsRepository

class AdsRepositoryImpl(
    private val networkDataSource: AdsDataSource,
    private val adMapper: AdsMapper
) : AdsRepository {


    /**
     * The query is passed through unchanged; an empty network result yields an empty list.
     */
    override suspend fun getAds(query: String): List<AdsModel> {
        // Copies each network item field by field into the domain model.
        return networkDataSource.getAds(query).map { item ->
            AdsModel(
                item.createdAt,
                item.id,
                item.photo,
                item.priority,
                item.space,
                item.status,
                item.title,
                item.type,
                item.typeModuleId
            )
        }
    }

}
