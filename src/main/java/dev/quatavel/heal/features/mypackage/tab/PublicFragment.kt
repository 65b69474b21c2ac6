/*
 * Shows the user's purchased packages in a list whose look follows a loading, success, error or
 * empty state. The binding is built by hand. One coroutine then collects the current user and asks
 * MyPackageViewModel to load that patient's packages. A second coroutine collects the view model's
 * state and shows or hides the list, progress bar, message and retry group to match. Both
 * coroutines are tied to the view lifecycle, collect on Dispatchers.IO and touch views only inside
 * withContext(Dispatchers.Main). Tapping a package navigates to its detail screen.
 */
package dev.quatavel.heal.features.mypackage.tab

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.MultiDialogBinding
import bindings.PublicPackageBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.FragmentCallbackDispatcher
import dev.quatavel.heal.features.mypackage.MyPackageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.click.PackageClickListener
import timber.log.Timber
import mypackage.adapter.ActionMyPackageToDetail
import mypackage.adapter.PackageAdapter
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show

@AndroidEntryPoint
class PublicFragment : Hilt_PublicFragment<PublicPackageBinding>() {
    private val commonViewModel by viewModels<CommonViewModel>()

    val myPackageViewModel by viewModels<MyPackageViewModel>()

    /**
     * Built once per fragment, not once per view, so it survives view recreation; onDestroyView
     * detaches it from each old RecyclerView.
     */
    private val adapter by lazy {
        PackageAdapter {
            // The clicked item's id, purchase id and gift flag travel to the detail screen
            // together as one navigation argument.
            val param = PackageDetailQueryParam(
                packageId = it.id,
                purchasePackageId = it.purchasePackageId,
                isGifted = it.isGifted
            )
            findNavController().navigate(ActionMyPackageToDetail(param))
        }
    }

    /**
     * Holds the last patient id collected from commonViewModel.user; it stays null until the first
     * user arrives.
     */
    @JvmField var userId: Long? = null

    // Binds the views by hand and fails with the name of the first missing view.
    override fun inflateBinding(inflater: LayoutInflater): PublicPackageBinding {
        val view = inflater.inflate(R.layout.fragment_public_package, null, false)
        // id always names the view being looked up, so at the throw it holds the first one that
        // was missing. For example, if the button is present but include_lre is absent, the
        // message names include_lre.
        var id = R.id.btn_explore_more_package
        val button = ViewBindings.findChildViewById<Button>(view, R.id.btn_explore_more_package)
        if (button != null) {
            id = R.id.include_lre
            val includeView = ViewBindings.findChildViewById<View>(view, R.id.include_lre)
            if (includeView != null) {
                val includeLre = MultiDialogBinding.bind(includeView)
                id = R.id.rv_my_package
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_my_package)
                if (recyclerView != null) {
                    // The layout's root must be a SwipeRefreshLayout, or this cast throws; the
                    // same object fills both the root slot and the refresh-layout slot of the
                    // binding.
                    val layout = view as SwipeRefreshLayout
                    return PublicPackageBinding(layout, button, includeLre, recyclerView, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingReady(binding: PublicPackageBinding) {
        binding.rvMyPackage.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyPackage.adapter = adapter
        // Turns off the pull-to-refresh gesture on the root SwipeRefreshLayout.
        binding.root.isEnabled = false
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection stops when the view lifecycle drops below CREATED and restarts if it
            // reaches CREATED again.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                commonViewModel.user.collect { user ->
                    withContext(Dispatchers.Main) {
                        userId = user.patientId
                        adapter.setUserType(user.type)
                        // Every emitted user starts a fresh load from DEFAULT_INDEX; the results
                        // arrive through stateFlow and are handled in collectFlows.
                        myPackageViewModel.getMyPackages(user.patientId, DEFAULT_INDEX)
                    }
                    Timber.d("Collected")
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here drops its link to the RecyclerView
        // that is being destroyed.
        binding.rvMyPackage.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows(binding: PublicPackageBinding) {
        val flow = myPackageViewModel.stateFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch(Dispatchers.IO) {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { resource ->
                    withContext(Dispatchers.Main) {
                        // Each state sets the visibility of all four parts, so nothing from an
                        // earlier state stays on screen; tvMessage shows only for Error, with the
                        // resource's message, and for Empty, with no_results.
                        when (resource) {
                            is Resource.Loading -> {
                                binding.rvMyPackage.hideGone()
                                binding.includeLre.progressBar.show()
                                binding.includeLre.tvMessage.hideGone()
                                binding.includeLre.groupRetry.hideGone()
                            }
                            is Resource.Success -> {
                                binding.rvMyPackage.show()
                                binding.includeLre.progressBar.hideGone()
                                binding.includeLre.tvMessage.hideGone()
                                binding.includeLre.groupRetry.hideGone()
                                // Only Success replaces the list contents; the other states hide
                                // the list but leave its old items in place.
                                adapter.submitList(resource.value)
                            }
                            is Resource.Error -> {
                                binding.rvMyPackage.hideGone()
                                binding.includeLre.progressBar.hideGone()
                                binding.includeLre.tvMessage.text = resource.errorMessage
                                binding.includeLre.tvMessage.show()
                                binding.includeLre.groupRetry.show()
                            }
                            is Resource.Empty -> {
                                binding.rvMyPackage.hideGone()
                                binding.includeLre.progressBar.hideGone()
                                binding.includeLre.groupRetry.hideGone()
                                binding.includeLre.tvMessage.setText(R.string.no_results)
                                binding.includeLre.tvMessage.show()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun setupListeners(binding: PublicPackageBinding) {
        // The explore button and the retry action both use PackageClickListener bound to this
        // fragment, told apart only by the number 0 or 1.
        binding.btnExploreMorePackage.setOnClickListener(PackageClickListener(this, 0))
        binding.root.setOnRefreshListener(FragmentCallbackDispatcher(binding, 16))
        binding.includeLre.primaryAction.setOnClickListener(
            PackageClickListener(this, 1)
        )
    }

    companion object {
        /**
         * Index passed to every getMyPackages call made from onBindingReady.
         */
        const val DEFAULT_INDEX = 0
    }
}
