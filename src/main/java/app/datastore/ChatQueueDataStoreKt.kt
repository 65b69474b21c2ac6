/*
 * Gives any Context a DataStore that keeps a ResourceId message in the file ChatQueue.pb.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.proto.ResourceId

val Context.chatQueueDataStore: DataStore<ResourceId> by dataStore(
  fileName = "ChatQueue.pb",
  serializer = DoctorPagingAdapter.instance
)
