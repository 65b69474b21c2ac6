/*
 * Gives any Context a DataStore that keeps a PinRequest message in Pin.pb.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.proto.PinRequest

val Context.pinDataStore: DataStore<PinRequest> by dataStore(
    fileName = "Pin.pb",
    serializer = MessageCodec.instance
)
