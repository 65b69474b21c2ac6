/*
 * Binds the hospital doctors screen. The constructor is private, so inflate is the only entry
 * point: it parses the layout without a parent, casts the root and looks up the nine children with
 * ViewBindings.findChildViewById. Each result is asserted with !!, so an absent id throws
 * NullPointerException and no binding is created. rootView stays private and is exposed through
 * getRoot as a ConstraintLayout.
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
 * View binding for fragment_hospital_doctor.xml, one hospital's doctors with a search bar.
 * HospitalDoctorFragment names it FragmentHospitalDoctorBinding (databinding), its search listeners
 * HospitalDoctorBinding.
 */
class HospitalDoctorBinding private constructor(
    private val rootView: ConstraintLayout,
    val ivBackArrow: ImageView,
    val tvTitle: TextView,
    val edSearch: EditText,
    val rvDoctor: RecyclerView,
    val emptyList: TextView,
    val progressBar: ProgressBar,
    val btnRetry: ImageView,
    val tvRetryLabel: TextView,
    val fabFilter: FloatingActionButton
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HospitalDoctorBinding {
            // The as cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            val root = inflater.inflate(R.layout.fragment_hospital_doctor, null, false) as ConstraintLayout
            // The view type each lookup returns is inferred from the constructor parameter at that
            // position, so the argument order must match the parameter order.
            return HospitalDoctorBinding(
                root,
                ViewBindings.findChildViewById(root, R.id.iv_back_arrow)!!,
                ViewBindings.findChildViewById(root, R.id.tv_title)!!,
                ViewBindings.findChildViewById(root, R.id.ed_search)!!,
                ViewBindings.findChildViewById(root, R.id.rv_doctor)!!,
                ViewBindings.findChildViewById(root, R.id.emptyList)!!,
                ViewBindings.findChildViewById(root, R.id.progress_bar)!!,
                ViewBindings.findChildViewById(root, R.id.btn_retry)!!,
                ViewBindings.findChildViewById(root, R.id.tv_retry_label)!!,
                ViewBindings.findChildViewById(root, R.id.fab_filter)!!
            )
        }
    }
}
