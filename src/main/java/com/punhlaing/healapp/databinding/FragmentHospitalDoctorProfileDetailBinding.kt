/*
 * Inflates the hospital doctor profile layout and resolves its views as the binding is built.
 * Top-level properties resolve first, in declaration order, then the Header and Body holders. Each
 * holder looks up its own views beneath the view found for layout_header or layout_body. The
 * constructor is private, so the companion's inflate is the way to build one, and getRoot returns
 * the inflated view.
 */
package com.punhlaing.healapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.punhlaing.healapp.R

/** Binding for fragment_hospital_doctor_profile_detail: the views the hospital doctor profile sheet uses. */
class FragmentHospitalDoctorProfileDetailBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Property initializers run in declaration order, using the constructor's rootView.
     */
    val ivBackArrow: ImageButton = rootView.findViewById(R.id.iv_back_arrow)
    val pbLoading: ProgressBar = rootView.findViewById(R.id.pb_loading)
    val btnNext: Button = rootView.findViewById(R.id.btn_next)
    val ivFlag: ImageView = rootView.findViewById(R.id.iv_flag)
    /**
     * findViewById on the header view searches only that view and its descendants, so ids outside
     * layout_header don't resolve into Header.
     */
    val layoutHeader = Header(rootView.findViewById(R.id.layout_header))
    /**
     * Body's lookups are limited to layout_body's subtree in the same way.
     */
    val layoutBody = Body(rootView.findViewById(R.id.layout_body))

    override fun getRoot(): View = rootView

    class Header(val root: View) {
        val tvFeeAmount: TextView = root.findViewById(R.id.tv_fee_amount)
        val tvFeeLbl: TextView = root.findViewById(R.id.tv_fee_lbl)
        val ivFee: ImageView = root.findViewById(R.id.iv_fee)
        val ivAvatar: ImageView = root.findViewById(R.id.iv_avatar)
        val tvName: TextView = root.findViewById(R.id.tv_name)
        val tvSpeciality: TextView = root.findViewById(R.id.tv_speciality)
        val tvExperience: TextView = root.findViewById(R.id.tv_experience)
        val tvLanguage: TextView = root.findViewById(R.id.tv_language)
    }

    class Body(val root: View) {
        val rvHospital: RecyclerView = root.findViewById(R.id.rv_hospital)
        val recReview: RecyclerView = root.findViewById(R.id.rec_review)
        val tvSeeAll: TextView = root.findViewById(R.id.tv_see_all)
        val tvBio: TextView = root.findViewById(R.id.tv_bio)
        val tvDegree: TextView = root.findViewById(R.id.tv_degree)
    }

    companion object {
        /**
         * Inflated with no parent, so the root is attached nowhere until the caller adds
         * getRoot().
         */
        fun inflate(inflater: LayoutInflater) = FragmentHospitalDoctorProfileDetailBinding(
            inflater.inflate(R.layout.fragment_hospital_doctor_profile_detail, null, false)
        )
    }
}
