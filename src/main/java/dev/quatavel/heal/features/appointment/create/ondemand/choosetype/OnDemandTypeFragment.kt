/*
 * Shows on-demand doctor types in two two-column grids: one holds at most one GP entry and the
 * other holds the specialist entries. Tapping an entry navigates to DoctorSelection with that
 * entry's speciality id and type. createBinding builds the view binding by hand. onViewCreated
 * attaches the adapters, starts the fragment-scoped view model's load and observes its LiveData.
 * onDestroyView resets that view model, clears the activity-wide draft and detaches both adapters.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.choosetype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.MultiLayoutBinding
import app.binding.OnDemandTypeBinding
import timber.log.Timber
import app.model.doctor.OnDemandGpDoctor
import app.model.doctor.OnDemandSpDoctor
import app.ondemand.DoctorSelection
import app.ondemand.SpAdapter
import app.ondemand.SpecialistAdapter
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.NavHostViewModel
import dev.quatavel.heal.appbase.core.BaseFragment

@AndroidEntryPoint
class OnDemandTypeFragment : Hilt_OnDemandTypeFragment<OnDemandTypeBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The fragment owns this view model, while navHostViewModel is shared with other fragments of
     * the same activity, so clearing its draft here affects them too.
     */
    private val viewModel: OnDemandTypeViewModel by viewModels()
    private val navHostViewModel: NavHostViewModel by activityViewModels()

    /**
     * Lazy, so the adapter is created on first use in onViewCreated and then kept for the
     * fragment's lifetime, outliving any single view. A tap sends the GP's emrSpecialityId with
     * OnDemandType.GP.
     */
    private val gpAdapter by lazy {
        SpecialistAdapter { gpItem: OnDemandGpDoctor ->
            Timber.tag("appointment")
            Timber.d("appointment speciality id: %d", gpItem.emrSpecialityId)
            findNavController().navigate(DoctorSelection(gpItem.emrSpecialityId, OnDemandType.GP))
        }
    }

    /**
     * Same pattern as gpAdapter, but tagged OnDemandType.SP so the next screen can tell
     * specialists from GPs.
     */
    private val spAdapter by lazy {
        SpAdapter { spItem: OnDemandSpDoctor ->
            findNavController().navigate(DoctorSelection(spItem.emrSpecialityId, OnDemandType.SP))
        }
    }

    // Inflates the layout and binds the required views, failing on the first one that is missing.
    override fun createBinding(inflater: LayoutInflater): OnDemandTypeBinding {
        // The layout is inflated without a parent and not attached, so the returned root is the
        // whole hierarchy that the binding wraps.
        val view = inflater.inflate(R.layout.fragment_ondemand_gp_sp, null, false)
        val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.include_placeholder)
            ?: throw missingView(view, R.id.include_placeholder)
        val btnRetry = ViewBindings.findChildViewById<ImageView>(placeholderView, R.id.btn_retry)
            ?: throw missingView(placeholderView, R.id.btn_retry)
        // The placeholder root is cast once and passed as both the first and third argument of
        // MultiLayoutBinding.
        val placeholderRoot = placeholderView as ConstraintLayout
        val groupError = ViewBindings.findChildViewById<Group>(placeholderView, R.id.group_error)
            ?: throw missingView(placeholderView, R.id.group_error)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(placeholderView, R.id.progress_bar)
            ?: throw missingView(placeholderView, R.id.progress_bar)
        val tvRetryLabel = ViewBindings.findChildViewById<TextView>(placeholderView, R.id.tv_retry_label)
            ?: throw missingView(placeholderView, R.id.tv_retry_label)
        val includePlaceholder =
            MultiLayoutBinding(placeholderRoot, btnRetry, placeholderRoot, groupError, progressBar, tvRetryLabel)
        val backArrow = ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_back_arrow)
            ?: throw missingView(view, R.id.iv_back_arrow)
        // These lookups keep no result, but still throw if the view is absent, so the layout must
        // contain them.
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollView2)
            ?: throw missingView(view, R.id.nestedScrollView2)
        val rvGp = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_gp)
            ?: throw missingView(view, R.id.rv_gp)
        val rvSpecialist = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_specialist)
            ?: throw missingView(view, R.id.rv_specialist)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_general)
            ?: throw missingView(view, R.id.tv_general)
        val tvSpecialistOndemand = ViewBindings.findChildViewById<TextView>(view, R.id.tv_specialist_ondemand)
            ?: throw missingView(view, R.id.tv_specialist_ondemand)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw missingView(view, R.id.tv_title)
        return OnDemandTypeBinding(
            view as ConstraintLayout,
            includePlaceholder,
            backArrow,
            rvGp,
            rvSpecialist,
            tvSpecialistOndemand
        )
    }

    /**
     * Builds the error message from the full resource name of the missing id, resolved through the
     * root's resources.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Layout managers and adapters are set before the load starts, so lists that arrive later
     * always have a grid to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvGp.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvSpecialist.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvGp.adapter = gpAdapter
        binding.rvSpecialist.adapter = spAdapter

        viewModel.getOnDemandDoctors()
        viewModel.spDoctors.observe(viewLifecycleOwner) { spDoctors ->
            spAdapter.submitList(spDoctors)
        }
        // The GP arrives as a single nullable item, and listOfNotNull maps it to the adapter's
        // list: null gives an empty grid, and a doctor gives a one-item list.
        viewModel.gpDoctor.observe(viewLifecycleOwner) { gpDoctor ->
            gpAdapter.submitList(listOfNotNull(gpDoctor))
        }
        // The comparison with true treats both null (not started or reset) and false as hidden.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.includePlaceholder.bottomView.isVisible = isLoading == true
        }

        binding.backArrow.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * The reset and the adapter detach run before super.onDestroyView(). Setting each
     * RecyclerView's adapter to null unregisters it from adapters that live as long as the
     * fragment, so they do not hold the destroyed views.
     */
    override fun onDestroyView() {
        viewModel.onCleared()
        navHostViewModel.clearDraft()
        binding.rvGp.adapter = null
        binding.rvSpecialist.adapter = null
        super.onDestroyView()
    }

}
