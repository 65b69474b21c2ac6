/*
 * Inflates the appointment search layout and looks up its eleven child views in one step, handing
 * them to a private constructor so that inflate is the only way to build the holder. The root is
 * inflated without a parent, so the caller attaches getRoot to its own container, and the root's
 * layout_ attributes take effect only once it has one.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.punhlaing.healapp.R

/**
 * View binding for fragment_appointment_search.xml, the appointment search with its status and date
 * filters. AppointmentSearchFragment names it FragmentAppointmentSearchBinding (databinding).
 */
class AppointmentSearchBinding private constructor(
    private val rootView: ConstraintLayout,
    val fabBack: ImageButton,
    val tvUserName: TextView,
    val tvUserHrnId: TextView,
    val edSearch: EditText,
    val tvTypeFilter: TextView,
    val tvDateFilter: TextView,
    val rvAppointmentList: RecyclerView,
    val emptyList: TextView,
    val progressBar: ProgressBar,
    val btnRetry: ImageView,
    val tvRetryLabel: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AppointmentSearchBinding {
            val root = inflater.inflate(R.layout.fragment_appointment_search, null, false) as ConstraintLayout
            // Each !! throws a bare NullPointerException that does not name the missing id;
            // arguments follow constructor order, and each lookup's view type is taken from the
            // parameter it fills.
            return AppointmentSearchBinding(
                root,
                ViewBindings.findChildViewById(root, R.id.fab_back)!!,
                ViewBindings.findChildViewById(root, R.id.tv_user_name)!!,
                ViewBindings.findChildViewById(root, R.id.tv_user_hrn_id)!!,
                ViewBindings.findChildViewById(root, R.id.ed_search)!!,
                ViewBindings.findChildViewById(root, R.id.tv_type_filter)!!,
                ViewBindings.findChildViewById(root, R.id.tv_date_filter)!!,
                ViewBindings.findChildViewById(root, R.id.rv_appointment_list)!!,
                ViewBindings.findChildViewById(root, R.id.emptyList)!!,
                ViewBindings.findChildViewById(root, R.id.progress_bar)!!,
                ViewBindings.findChildViewById(root, R.id.btn_retry)!!,
                ViewBindings.findChildViewById(root, R.id.tv_retry_label)!!
            )
        }
    }
}
