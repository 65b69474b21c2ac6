/*
 * Reads the user id and the family-member flag from UserDataStoreProvider and returns each as a
 * string, blocking the caller through runBlocking; getUserId takes only the first emission.
 */
package dev.quatavel.heal.network.interceptor

import provider.UserDataStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class UserDefinedHeader(val dataStore: UserDataStoreProvider) {
    /**
     * Blocks the calling thread until the data store emits once.
     */
    fun getUserId(): String = runBlocking {
        val userData = dataStore.getUserData().first()
        userData.userId.toString()
    }

    fun isFamilyMemberAsString(): String = runBlocking {
        dataStore.isFamilyMember().toString()
    }
}
