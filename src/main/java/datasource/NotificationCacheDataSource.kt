package datasource

import androidx.paging.PagingData
import data.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow

interface NotificationCacheDataSource {
    /** The signed-in patient's notifications, paged from Room and refreshed from the backend. */
    fun getNotifications(): Flow<PagingData<NotificationEntity>>
}
