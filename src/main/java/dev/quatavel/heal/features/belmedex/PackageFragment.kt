/*
 * Shows a pager of category tabs with a back button and a shared area for progress, messages and
 * retry. The tabs are built once from the view model's fragment and category lists. A collector
 * then passes each category resource to a callback object, which switches which of the tab group
 * and the area's controls are visible.
 */
package dev.quatavel.heal.features.belmedex

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentPackageBinding
import app.di2.FragmentListAdapter
import dev.quatavel.heal.helper.render as renderResource
import app.model.Category2
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PackageFragment :
    Hilt_PackageFragment<FragmentPackageBinding>() {

    companion object {
        val DEFAULT_INDEX = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentPackageBinding {
        return FragmentPackageBinding.inflate(inflater)
    }

    override fun onBindingAttached(binding: FragmentPackageBinding) {
        // Builds the pager and tabs. This must happen before any success is rendered, because
        // onSuccess reads the lateinit adapter and would throw if it were still unset.
        setupTabs(binding)
    }

    override fun onBindingReady(binding: FragmentPackageBinding) {
        binding.ibBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    override fun collectFlows(binding: FragmentPackageBinding) {
        val categoryState = viewModel.categoryState
        // Collect while resumed, render each resource on the main thread
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection is cancelled when the view drops below RESUMED, and a fresh collect
            // starts on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                categoryState.collect { resource ->
                    withContext(Dispatchers.Main) {
                        renderResource(resource, renderer)
                    }
                }
            }
        }
    }

    override fun onBindingViewReady() {
        viewModel.selectTab(getString(R.string.lbl_tab_all))
    }

    /** Tab Content **/
    private lateinit var adapter: FragmentListAdapter

    private fun setupTabs(binding: FragmentPackageBinding) {
        adapter =
            FragmentListAdapter(childFragmentManager, lifecycle)

        // The adapter must be on the pager before attach() below, since TabLayoutMediator throws
        // if the pager has no adapter when attached.
        this.binding.viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so moving to a nearby tab
        // does not recreate its fragment.
        binding.viewPager.offscreenPageLimit = 3
        binding.includeLre.clLre.hideGone()
        this.binding.groupBelmeDexTabs.show()

        adapter.fragments =
            viewModel.fragments()
        // Each tab position indexes this list, so it needs at least as many entries as
        // adapter.fragments. For example, the tab at position 2 takes categories[2].name, and a
        // shorter list would throw.
        val categories = viewModel.categories()
        TabLayoutMediator(
            /* tabLayout = */ this.binding.tabPackage,
            /* viewPager = */ this.binding.viewPager,
            /* strategy = */ { tab, position ->
                tab.text = categories[position].name
            }
        ).attach()
    }

    /** View Model **/
    private val viewModel: PackageViewModel by viewModels()

    /**
     * Success and cancel show the tabs, while complete and error hide them.
     */
    private val renderer = object : Resource.Callback<List<Category2>>() {
        override fun onSuccess(data: List<Category2>) {
            // The tabs were set up before the categories came; the adapter serves the lists they fill.
            adapter.notifyDataSetChanged()
            binding.groupBelmeDexTabs.show()
            binding.includeLre.apply {
                progressBar.hideGone()
                tvMessage.hideGone()
                groupRetry.hideGone()
            }
        }

        // Shows only the progress bar and hides the tabs, with no message or retry.
        override fun onComplete() {
            binding.includeLre.clLre.show()
            binding.groupBelmeDexTabs.hideGone()
            binding.includeLre.apply {
                progressBar.show()
                tvMessage.hideGone()
                groupRetry.hideGone()
            }
        }

        // Shows the message without setting its text, so it keeps whatever text was last set.
        override fun onCancel() {
            binding.groupBelmeDexTabs.show()
            binding.includeLre.apply {
                progressBar.hideGone()
                tvMessage.show()
                groupRetry.hideGone()
            }
        }

        override fun onError(message: String) {
            binding.groupBelmeDexTabs.hideGone()
            binding.includeLre.apply {
                progressBar.hideGone()
                tvMessage.text = message
                tvMessage.show()
                groupRetry.show()
            }
        }
    }
}
