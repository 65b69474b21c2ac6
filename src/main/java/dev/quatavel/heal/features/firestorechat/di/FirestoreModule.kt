/*
 * Returns the default Firestore singleton after switching on its offline persistence.
 */
package dev.quatavel.heal.features.firestorechat.di

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestoreSettings

object FirestoreModule {


    fun provideFirestore(): FirebaseFirestore {
        // Default Firestore instance with offline persistence enabled
        val settings = firestoreSettings {
            isPersistenceEnabled = true
        }
        val instance = FirebaseFirestore.getInstance()
        // Firestore rejects settings changes after first use, so call this before other access.
        instance.firestoreSettings = settings
        return instance
    }
}
