package dev.quatavel.heal.network.interceptor

import datastore.UserDataStoreProvider
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class UserDefinedHeader(val dataStore: UserDataStoreProvider) {
    /**
     * Blocks the calling thread until the data store emits once; any implementation other than
     * UserDataStoreProviderImpl throws ClassCastException.
     */
    fun getUserId(): String = runBlocking {
        val userData = (dataStore as UserDataStoreProviderImpl).getUserDataFlow().first()
        userData.userId.toString()
    }

    fun isFamilyMemberAsString(): String = runBlocking {
        (dataStore as UserDataStoreProviderImpl).isFamilyMember().toString()
    }
}
