// Stand-in for firebase-firestore-ktx (not served here): the settings builder function the app calls.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestoreSettings

fun firestoreSettings(init: FirebaseFirestoreSettings.Builder.() -> Unit): FirebaseFirestoreSettings =
    FirebaseFirestoreSettings.Builder().apply(init).build()
