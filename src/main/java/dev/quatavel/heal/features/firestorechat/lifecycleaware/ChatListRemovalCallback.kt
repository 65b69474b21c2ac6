package dev.quatavel.heal.features.firestorechat.lifecycleaware

import com.google.firebase.firestore.f_2
import timber.log.Timber

class ChatListRemovalCallback(
    private val liveData: ChatListLiveData,
    private val document: f_2
) : (Boolean) -> Unit {
    override fun invoke(isDismissed: Boolean) {
        run {
            if (!isDismissed) {
                val documentList = liveData.documents
                val index = documentList.indexOf(document.e())
                // indexOf gives -1 when the item is already gone, so repeat calls remove nothing;
                // refresh still runs.
                if (index >= 0) documentList.removeAt(index)
                liveData.refresh()
                Timber.w("Reached document removed!!")
            }
        }
    }
}
