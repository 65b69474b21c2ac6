/*
 * Serves notifications as a paged stream: pages are read from the local database's notification
 * DAO, while a remote mediator fetches from the remote service and writes into that database. Each
 * item is converted by the entity mapper before it reaches collectors.
 */
package dev.quatavel.heal.cache.notification.datasource_impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import datasource.NotificationCacheDataSource
import provider.UserDataStoreProvider
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.notification.mediator.NotificationRemoteMediator
import data.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import notificationcache.NotificationEntityMapper
import service.NotificationService

/**
 * Of these dependencies, pageKeyStore and domainMapper are only handed on to the mediator here.
 */
class NotificationCacheDataSourceImpl(
    private val remoteSource: NotificationService,
    private val database: AppDatabase,
    private val pageKeyStore: Any,
    private val entityMapper: NotificationEntityMapper,
    private val domainMapper: UserDataStoreProvider
) : NotificationCacheDataSource {

    /**
     * Each call builds a new Pager and mediator, so separate collectors each get their own paging
     * pipeline.
     */
    override fun getNotifications(): Flow<PagingData<NotificationEntity>> {

        // The opt-in is required for the remoteMediator parameter. The factory lambda returns a
        // fresh paging source on every invalidation, which Pager requires. A prefetchDistance of 1
        // starts the next load of 10 items only when the last loaded item is reached.
        @OptIn(ExperimentalPagingApi::class)
        val source = Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 1,
                enablePlaceholders = true
            ),
            remoteMediator = NotificationRemoteMediator(
                remoteSource,
                database,
                pageKeyStore,
                domainMapper
            ),
            pagingSourceFactory = { database.getNotificationDao().getPagingSource() }
        ).flow.map { pagingData ->
            pagingData.map { dbEntity ->
                entityMapper.map(dbEntity)
            }
        }


        // The flow is cold, so the entity mapping runs only while it is collected.
        return source
    }


}
