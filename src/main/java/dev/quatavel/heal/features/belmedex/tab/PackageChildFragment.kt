/*
 * Shows the packages of one category as a list; tapping a package opens its detail screen, and
 * another item action opens a bottom sheet that lists the package's facilities. onCreateView
 * creates the binding. Each onStart launches two collectors: one passes the user's account type to
 * the adapter, and the other selects the category from the arguments and renders the package
 * resource through packageCallback. packageCallback switches between the list, the progress bar
 * and the message. onStop cancels both collectors, and onDestroyView detaches the adapter and
 * clears the package view model.
 */
package dev.quatavel.heal.features.belmedex.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BottomSheetListItemBinding
import app.binding.MultiLayoutBinding2
import app.binding.RecyclerListBinding
import app.model.BelmeDex
import app.purchase.ActionPackageToPackageDetail
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.AppBindingFragment
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.helper.render
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import packagelist.PackageAdapter

@AndroidEntryPoint
class PackageChildFragment : Hilt_PackageChildFragment<RecyclerListBinding>() {

    /**
     * Lazy, so the adapter is built once and reused each time the view is created again. It takes
     * the item click first and the facility-sheet action second.
     */
    private val adapter: PackageAdapter by lazy {
        PackageAdapter(
            {
                // Passes only the package id to the detail screen; the second argument is left
                // null.
                this.findNavController().navigate(
                    ActionPackageToPackageDetail(it.id, null)
                )
            },
            {
                // A new dialog is built and shown on every tap; nothing keeps a reference to it
                // after it is dismissed.
                BottomSheetDialog(requireContext(), R.style.UpdateProfileBottomSheetStyle).apply {
                    val bd = MultiLayoutBinding2.inflatePackageFacilitySheet(this@PackageChildFragment.layoutInflater).apply {
                        (thirdView as RecyclerView).apply {
                            layoutManager = LinearLayoutManager(requireContext())
                            // Only the create and bind lambdas do any work; the three remaining
                            // handlers are empty.
                            val itemAdapter = CommonBottomSheetAdapter(
                                { inflate: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
                                    BottomSheetListItemBinding.inflate(inflate, parent, attach)
                                },
                                { b: BottomSheetListItemBinding, f: Facility, _: Int ->
                                    b.tvText.text = f.name
                                    b.tvText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                },
                                {
                                },
                                {},
                                { _, _ ->}
                            )
                            adapter = itemAdapter
                            itemAdapter.submitList(it.facilityList.toList())
                        }
                    }
                    // The content is set before show() so the sheet opens already filled. The
                    // close listener is added after show(), and the close view dismisses the
                    // dialog.
                    setContentView(bd.root)
                    show()
                    (bd.secondView as ImageView).setOnClickListener { dismiss() }
                }
            }
        )
    }
    private val packageViewModel by viewModels<PackageChildViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Holds the collectors launched in onStart so that onStop can cancel them.
     */
    private val flowJobs = mutableListOf<Job>()

    /**
     * render chooses the callback from the resource; each branch sets the list, progress bar and
     * message together so no earlier state is left on screen.
     */
    private val packageCallback = object : Resource.Callback<List<BelmeDex>>() {
        override fun onSuccess(data: List<BelmeDex>) {
            binding.includeLre.apply {
                progressBar.hideGone()
                tvMessage.hideGone()
            }
            adapter.submitList(data)
            binding.rvCheckUp.show()
        }

        override fun onError(message: String) {
            binding.rvCheckUp.hideGone()
            binding.includeLre.apply {
                progressBar.hideGone()
                tvMessage.show()
            }.tvMessage.text = message
        }

        // Here the list is hidden and the spinner is shown with the loading text.
        override fun onComplete() {
            binding.rvCheckUp.hideGone()
            binding.includeLre.apply {
                progressBar.show()
                tvMessage.setText(R.string.status_loading)
                tvMessage.show()
            }
        }

        // The message view is shown with whatever text it already had.
        override fun onCancel() {
            binding.rvCheckUp.hideGone()
            binding.includeLre.apply {
                progressBar.hideGone()
                tvMessage.show()
            }
        }
    }

    override fun setupViews(binding: RecyclerListBinding) {
        binding.includeLre.apply {
            // The retry group is hidden and never shown again anywhere in this fragment.
            groupRetry.hideGone()
            tvMessage.hideGone()
        }
        binding.rvCheckUp.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PackageChildFragment.adapter
        }
    }
    override fun collectFlows(binding: RecyclerListBinding) {

        flowJobs += lifecycleScope.launch(Dispatchers.IO) {
            // The account type is kept current while the fragment is started, so it is set
            // before the package list is drawn while resumed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                commonViewModel.user.collect {
                    // Collection runs on IO, so the adapter field is written on the main thread.
                    withContext(Dispatchers.Main) { adapter.accountType = it.type }
                    Timber.d("Collected")
                }
            }
        }


        flowJobs += lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The tabs share one delegate, so the tab in front selects its category each time it
                // comes to the front. requireArguments throws if the fragment has no arguments; a
                // missing key gives a category id of 0.
                packageViewModel.setCategoryId(requireArguments().getLong("args.category_id"))
                packageViewModel.packages.collect {
                    // The callbacks change views, so rendering switches to the main thread.
                    withContext(Dispatchers.Main) { render(it, packageCallback) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isViewCreated = true
        // The binding must be assigned here, because setupViews, collectFlows and the callbacks
        // all read binding.
        _binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it before super stops the old RecyclerView
        // from staying bound to it.
        binding.rvCheckUp.adapter = null
        super.onDestroyView()
        // Cleared after the view is gone, so the next view starts from fresh package state.
        packageViewModel.clear()
    }

    override fun onBindingAttached(binding: RecyclerListBinding) {
        setupViews(binding)
    }

    override fun onStart() {
        super.onStart()
        // collectFlows is called with the binding, so every start launches a new pair of
        // collectors.
        binding.apply(::collectFlows)
    }

    override fun onStop() {
        // Cancelling and then clearing stops jobs from piling up in the list across stop and start
        // cycles.
        flowJobs.forEach { it.cancel() }
        flowJobs.clear()
        super.onStop()
    }

    override fun inflateBinding(inflater: LayoutInflater): RecyclerListBinding =
        RecyclerListBinding.inflate(inflater)

    companion object

}
