/*
 * Wraps the inflated doctor-list screen, whose root must be a ConstraintLayout, and hands each
 * child view to the private constructor, so all fields are fixed at creation. Only the companion's
 * inflate creates instances, and it resolves every id before the object exists.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.punhlaing.healapp.R

/**
 * View binding for fragment_paging_doctor.xml, the doctor list with its search bar. DoctorPagingFragment
 * names it FragmentPagingDoctorBinding (databinding), its search listeners SearchBarBinding.
 */
class SearchBarBinding private constructor(
    private val rootView: ConstraintLayout,
    val edSearch: EditText,
    val rvDoctor: RecyclerView,
    val emptyList: TextView,
    val progressBar: ProgressBar,
    val btnRetry: ImageView,
    val tvRetryLabel: TextView,
    val fabFilter: FloatingActionButton,
    val fabHasFilter: FloatingActionButton
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SearchBarBinding {
            // The cast throws ClassCastException if the layout's root element is not a
            // ConstraintLayout. A null parent with attachToRoot false leaves attaching to the
            // caller.
            val root = inflater.inflate(R.layout.fragment_paging_doctor, null, false) as ConstraintLayout
            // Each lookup is forced with !!, so a missing id throws NullPointerException here
            // rather than leaving a null field. Arguments are positional, so swapping the two
            // TextView ids (emptyList, tv_retry_label) or the two FloatingActionButton ids would
            // still compile and bind the wrong view.
            return SearchBarBinding(
                root,
                ViewBindings.findChildViewById(root, R.id.ed_search)!!,
                ViewBindings.findChildViewById(root, R.id.rv_doctor)!!,
                ViewBindings.findChildViewById(root, R.id.emptyList)!!,
                ViewBindings.findChildViewById(root, R.id.progress_bar)!!,
                ViewBindings.findChildViewById(root, R.id.btn_retry)!!,
                ViewBindings.findChildViewById(root, R.id.tv_retry_label)!!,
                ViewBindings.findChildViewById(root, R.id.fab_filter)!!,
                ViewBindings.findChildViewById(root, R.id.fab_has_filter)!!
            )
        }
    }
}
