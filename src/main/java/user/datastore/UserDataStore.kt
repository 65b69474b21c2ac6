/*
 * Gives every Context one shared DataStore that saves the UserProfile message to UserData.pb using
 * ProtoMessageSerializer.
 */
package user.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import features.doctor.navigation.ProtoMessageSerializer
import profile.UserProfile

val Context.UserDataStore: DataStore<UserProfile> by dataStore(
        fileName = "UserData.pb",
        serializer = ProtoMessageSerializer.serializer
)
