/*
 * Shows the current user's expired packages as a list, with loading, empty, error and retry
 * states. Once the view exists, the fragment collects the shared user flow, stores the user's
 * patient id and type, and asks the view model for packages using today's date. The view model's
 * expiredPackages flow then decides which of the list, progress bar, message and retry group is
 * visible. The retry button and the view-ready hook call the same loader, which does nothing until
 * a user has been collected.
 */
package dev.quatavel.heal.features.mypackage.expire

import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import mypackage.adapter.PackageAdapter
import app.binding.FragmentExpirePackageBinding
import app.model.MyPackageQueryParam
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.features.CommonViewModel
import timber.log.Timber
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ExpirePackageFragment : Hilt_ExpirePackageFragment<FragmentExpirePackageBinding>() {
    private val viewModel by viewModels<ExpirePackageViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Stays null until the user flow emits. Until then, loadExpirePackages returns before building
     * any request.
     */
    private var userId: Long? = null
    /**
     * Created lazily, so one instance lives as long as the fragment and outlives each recreated
     * view. onDestroyView detaches it from the RecyclerView. The item callback passed here does
     * nothing.
     */
    private val adapter by lazy {
        PackageAdapter({

        })
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentExpirePackageBinding {
        return FragmentExpirePackageBinding.inflate(inflater)
    }

    override fun onBindingReady(binding: FragmentExpirePackageBinding) {
        setupListeners(binding)
    }

    override fun setupListeners(binding: FragmentExpirePackageBinding) {
        binding.includeLre.primaryAction.setOnClickListener {
            loadExpirePackages()
        }
    }

    override fun onBindingAttached(binding: FragmentExpirePackageBinding) {
        setupViews(binding)
    }

    override fun onBindingViewReady() {
        // On first display userId may still be null, so this call may do nothing. In that case the
        // user collector sends the first real request.
        loadExpirePackages()
    }

    private fun setupViews(binding: FragmentExpirePackageBinding){
        with(binding){
            // Pull-to-refresh is turned off, so the retry button is the only way the user can
            // reload.
            swipeRefresh.isEnabled = false
            swipeRefresh.isRefreshing = false
            rvMyPackage.layoutManager = LinearLayoutManager(requireContext())
            rvMyPackage.adapter = adapter
        }
    }

    override fun onDestroyView() {
        // Detached before super so the destroyed RecyclerView and the fragment-scoped adapter stop
        // referencing each other.
        binding.rvMyPackage.adapter = null
        super.onDestroyView()
    }

    fun loadExpirePackages() {
        // The elvis return leaves the whole function when no user is known. Otherwise the request
        // holds the patient id, three nulls and today's date as a four-digit year, two-digit month
        // and two-digit day joined by hyphens.
        val param = MyPackageQueryParam(
            userId ?: return, null, null, null,
            LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        )
        viewModel.getExpirePackages(param)
    }

    override fun collectFlows(binding: FragmentExpirePackageBinding){
        // Flows are collected off the main thread; UI work switches to Main.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection starts when the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed, so collectors never touch a dead binding.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                commonViewModel.user.collect {
                    // Every user emission updates the adapter's user type and issues a new load,
                    // so a change of user reloads the list.
                    withContext(Dispatchers.Main) {
                        adapter.setUserType(it.type)
                        userId = it.patientId
                        loadExpirePackages()
                    }
                    Timber.d("Collected")
                }
            }
        }

        owner.lifecycleScope.launch(Dispatchers.IO) {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.expiredPackages.collect {
                    withContext(Dispatchers.Main) {
                        // Each state shows a fixed set of views. Error shows the message and
                        // retry, Loading shows only the progress bar, Empty shows the no-results
                        // text without retry, and Success shows the list. Any other Resource
                        // variant leaves the views as they were.
                        when(it){
                            is Resource.Error -> {
                                binding.rvMyPackage.hideGone()
                                binding.includeLre.progressBar.hideGone()
                                binding.includeLre.tvMessage.text = it.errorMessage
                                binding.includeLre.tvMessage.show()
                                binding.includeLre.groupRetry.show()
                            }
                            is Resource.Loading -> {
                                binding.rvMyPackage.hideGone()
                                binding.includeLre.progressBar.show()
                                binding.includeLre.tvMessage.hideGone()
                                binding.includeLre.groupRetry.hideGone()
                            }
                            is Resource.Empty -> {
                                binding.rvMyPackage.hideGone()
                                binding.includeLre.progressBar.hideGone()
                                binding.includeLre.groupRetry.hideGone()
                                binding.includeLre.tvMessage.setText(R.string.no_results)
                                binding.includeLre.tvMessage.show()
                            }
                            is Resource.Success -> {
                                binding.rvMyPackage.show()
                                binding.includeLre.progressBar.hideGone()
                                binding.includeLre.tvMessage.hideGone()
                                binding.includeLre.groupRetry.hideGone()
                                adapter.submitList(it.value)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
