/*
 * Callback taking a dismissal flag; when false, it removes the changed snapshot from the live
 * data's list and refreshes.
 */
package dev.quatavel.heal.features.firestorechat.lifecycleaware

import com.google.firebase.firestore.DocumentChange
import timber.log.Timber

class ChatListRemovalCallback(
    private val liveData: LifecycleAwareLiveData,
    private val document: DocumentChange
) : (Boolean) -> Unit {
    override fun invoke(isDismissed: Boolean) {
        run {
            if (!isDismissed) {
                val documentList = liveData.documents
                val index = documentList.indexOf(document.document)
                // A snapshot not in the list gives -1, skipping removal but still refreshing.
                if (index >= 0) documentList.removeAt(index)
                liveData.refresh()
                Timber.w("Reached document removed!!")
            }
        }
    }
}
