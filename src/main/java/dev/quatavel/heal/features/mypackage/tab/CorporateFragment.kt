/*
 * Shows the signed-in user's packages in a list and opens a package's detail screen when one is
 * tapped. When the binding is ready, the fragment wires up the RecyclerView, collects the user
 * flow from CommonViewModel and asks MyPackageViewModel for that user's packages. Separately,
 * collectFlows renders the view model's stateFlow as loading, list, error or empty views. The user
 * collector writes selectedUserId, which the retry button reads. Both collectors run in the view
 * lifecycle scope and switch to the main dispatcher for UI work.
 */
package dev.quatavel.heal.features.mypackage.tab

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentCorporatePackageBinding
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.mypackage.MyPackageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import mypackage.adapter.ActionMyPackageToDetail
import mypackage.adapter.PackageAdapter

@AndroidEntryPoint
class CorporateFragment : Hilt_CorporateFragment<FragmentCorporatePackageBinding>() {

    /**
     * Null until the first user is collected, and while it is null the retry button does nothing.
     */
    var selectedUserId: Long? = null

    /**
     * Lazy, so one adapter lives as long as the fragment and is reused if the view is recreated. A
     * tap builds a PackageDetailQueryParam from the package's id, purchasePackageId and isGifted,
     * then navigates to the detail destination.
     */
    private val adapter by lazy {
        PackageAdapter { myPackage ->
            val param = PackageDetailQueryParam(
                myPackage.id,
                myPackage.purchasePackageId,
                myPackage.isGifted,
            )
            findNavController().navigate(ActionMyPackageToDetail(param))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentCorporatePackageBinding {
        return FragmentCorporatePackageBinding.inflate(inflater)
    }

    /**
     * viewModels scopes both view models to this fragment rather than to the activity.
     */
    private val commonViewModel by viewModels<CommonViewModel>()
    val packageViewModel by viewModels<MyPackageViewModel>()

    companion object {
        const val INITIAL_POSITION = 0
    }

    // ---------------------- Initialization ----------------------

    override fun onBindingReady(binding: FragmentCorporatePackageBinding) {
        with(binding) {
            rvMyPackage.layoutManager = LinearLayoutManager(requireContext())
            rvMyPackage.adapter = adapter
            swipeRefresh.isEnabled = false
        }

        val user = commonViewModel.user
        val owner = viewLifecycleOwner
        // The collection repeats while the view lifecycle is at least CREATED. Every user emission
        // triggers a fresh request, so a changed user replaces the shown list.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                user.collect { pro ->
                    withContext(Dispatchers.Main) {
                        selectedUserId = pro.patientId
                        adapter.setUserType(pro.type)
                        // The second argument is INITIAL_POSITION + 1, which is 1; the retry
                        // button passes the same value.
                        packageViewModel.getMyPackages(pro.patientId, INITIAL_POSITION + 1)
                    }
                    Timber.d("Collected")
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment and outlives the view, so detaching it drops the
        // destroyed RecyclerView's link to it before the view is torn down.
        binding.rvMyPackage.adapter = null
        super.onDestroyView()
    }


    override fun setupListeners(binding: FragmentCorporatePackageBinding) {
        with(binding) {
            // Retry loading the packages of the last collected user
            includeLre.primaryAction.setOnClickListener {
                selectedUserId?.let { packageViewModel.getMyPackages(it, INITIAL_POSITION + 1) }
            }
        }
    }

    override fun collectFlows(binding: FragmentCorporatePackageBinding) {
        val corporatePack = packageViewModel.stateFlow
        val owner = viewLifecycleOwner
        // Only one of the list, the progress bar or the message is visible per state. The retry
        // group appears only on Error.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                corporatePack.collect { result ->
                    when (result) {
                        is Resource.Loading -> withContext(Dispatchers.Main) {
                            binding.rvMyPackage.hideGone()
                            with(binding.includeLre) {
                                progressBar.show()
                                tvMessage.hideGone()
                                groupRetry.hideGone()
                            }
                        }

                        is Resource.Success -> withContext(Dispatchers.Main) {
                            binding.rvMyPackage.show()
                            with(binding.includeLre) {
                                progressBar.hideGone()
                                tvMessage.hideGone()
                                groupRetry.hideGone()
                            }
                            // The list is submitted after the RecyclerView is shown, replacing
                            // whatever the previous request produced.
                            adapter.submitList(result.value)
                        }

                        is Resource.Error -> withContext(Dispatchers.Main) {
                            binding.rvMyPackage.hideGone()
                            with(binding.includeLre) {
                                progressBar.hideGone()
                                // The error text comes from the Resource itself, and the retry
                                // group's button reloads using selectedUserId.
                                tvMessage.text = result.errorMessage
                                tvMessage.show()
                                groupRetry.show()
                            }
                        }

                        is Resource.Empty -> withContext(Dispatchers.Main) {
                            binding.rvMyPackage.hideGone()
                            with(binding.includeLre) {
                                progressBar.hideGone()
                                groupRetry.hideGone()
                                // Empty reuses the message view with a fixed string and hides
                                // retry, since there is nothing to reload.
                                tvMessage.setText(R.string.no_results)
                                tvMessage.show()
                            }
                        }

                        else -> withContext(Dispatchers.Main) {}
                    }
                }
            }
        }
    }
}
