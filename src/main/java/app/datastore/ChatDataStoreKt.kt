/*
 * Gives any Context a lazily created DataStore that persists a PackageStatus message in the file
 * Chat.pb.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.proto.PackageStatus
import app.serializer.AppSettingsNavigator

val Context.chatDataStore: DataStore<PackageStatus> by dataStore(
    fileName = "Chat.pb",
    serializer = AppSettingsNavigator.chatSerializer
)
