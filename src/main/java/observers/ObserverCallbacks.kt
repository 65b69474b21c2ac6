package observers

import androidx.lifecycle.Observer
import app.medical.MedicalRecordDetail

/**
 * The visit screen's observers of its own results: the tabs read the detail and the loading
 * state from the shared view model themselves, so the screen's observers keep nothing.
 */
object ObserverCallbacks {
    val detailResult = Observer<MedicalRecordDetail?> { }
    val loading = Observer<Boolean?> { }
}
