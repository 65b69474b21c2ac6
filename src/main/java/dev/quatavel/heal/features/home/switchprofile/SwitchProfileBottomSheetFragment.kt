/*
 * Shows a bottom sheet that lists profiles from SwitchProfileViewModel in a RecyclerView and
 * navigates to primary service booking with the tapped profile's id. When the view is created, it
 * calls onProfileSwitched, then collects the profile list flow and the active member id flow. Each
 * flow is collected on the IO dispatcher, and the work switches to Main before touching views.
 */
package dev.quatavel.heal.features.home.switchprofile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.BottomSheetFragmentSwitchProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.result2.Resource
import profileswitch.BottomSheetShowListener

@AndroidEntryPoint
class SwitchProfileBottomSheetFragment :
    Hilt_SwitchProfileBottomSheetFragment<BottomSheetFragmentSwitchProfileBinding>() {


    private val viewModel by viewModels<SwitchProfileViewModel>()

    /**
     * lazy is needed because onItemClick is declared below; the adapter is only built on first
     * access, after onItemClick has been initialized, so the lambda passed in is not null.
     */
    private val switchAdapter by lazy {
        SwitchProfileAdapter(onItemClick)
    }

    /**
     * The position is resolved against the adapter's current list, so it only maps to the right
     * profile while that list matches what is on screen.
     */
    private val onItemClick: (Int) -> Unit = { position ->
        val item = switchAdapter.getItem(position)
        val action =
            SwitchProfileBottomSheetFragmentDirections.actionSwitchProfileBottomSheetFragmentToPrimaryServiceBooking(
                id = item.id
            )
        findNavController().navigate(action)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the same style that getTheme returns.
        val dialog: Dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogStyle)
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    override fun createBinding(inflater: LayoutInflater): BottomSheetFragmentSwitchProfileBinding {
        return BottomSheetFragmentSwitchProfileBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvItem.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvItem.adapter = switchAdapter
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Runs on every view creation, before either flow starts being collected.
        viewModel.onProfileSwitched()

        val profileList = viewModel.getProfileList()
        lifecycleScope.launch(Dispatchers.IO) {
            // Collection is tied to the fragment's own lifecycle, not the view's, and restarts
            // whenever the fragment returns to CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                profileList.collect {
                    withContext(Dispatchers.Main) {

                        // Only Success replaces the list; every other state keeps the rows already
                        // shown.
                        when (it) {
                            is Resource.Empty -> Unit
                            is Resource.Error -> Unit
                            is Resource.Loading -> Unit
                            is Resource.Initial -> Unit
                            is Resource.Success -> switchAdapter.submitList(it.value)
                        }

                    }
                }
            }
        }

        // Keeps the active member id flow collected while the fragment is created.
        val activeMemberId = viewModel.getActiveMemberId()
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emission is only logged; the Main-dispatcher block does nothing.
                activeMemberId.collect {
                    withContext(Dispatchers.Main) {
                    }
                    Timber.d("Collected")
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogStyle
}
