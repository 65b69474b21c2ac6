/*
 * Shows the user's coupons for the CouponQuery passed in the arguments and lets the user pick one
 * or type a code. It then checks that code through the activity-scoped ApplyCouponViewModel and
 * returns the chosen Coupon to the previous screen. userFlow sends Resource states for the list,
 * and myCouponStateRender draws them. selectedCoupon drives the selected-coupon card. Tapping a
 * list item or the apply button writes the code into codeInputState before checkCouponAndPopBack
 * runs. A returned coupon is stored in selectedCoupon and sent as a fragment result before the
 * screen navigates back.
 */
package dev.quatavel.heal.features.applycoupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ui.coupon.CouponAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import util.orZero
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogInvalidCouponCodeBinding
import app.binding.FragmentApplyMyCouponBinding
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.coupon.model.CouponQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.result2.Resource
import util.value
import app.ui2.hideGone
import app.ui2.show
import app.ui2.setAction
import util.formatDiscount
import util.renderWith

@AndroidEntryPoint
class ApplyCouponFragment : Hilt_ApplyCouponFragment<FragmentApplyMyCouponBinding>() {

    /**
     * Scoped to the activity, so selectedCoupon and codeInputState are shared with other fragments
     * of the same activity and outlive this fragment's view.
     */
    private val viewModel: ApplyCouponViewModel by activityViewModels()

    private val currentCouponQuery by lazy {
        // Read once, on first access. The cast is non-null, so a missing or differently typed
        // "coupon_query_key" argument throws as soon as the query is first needed, for example in
        // onViewBound.
        arguments?.getSerializable("coupon_query_key") as CouponQuery
    }

    /**
     * index is the adapter position. The tapped coupon's code goes into codeInputState before the
     * check, so the view model holds it just as it would hold a typed code.
     */
    private val onItemClick: (index: Int) -> Unit = { index ->
        val coupon = couponAdapter.getItem(index) as Coupon
        viewModel.codeInputState.value = coupon.code
        lifecycleScope.launch(Dispatchers.Main) {
            checkCouponAndPopBack()
        }
    }

    private val couponAdapter by lazy { CouponAdapter(onItemClick) }

    /**
     * Turns each Resource state of the coupon list into which of the list, the empty view and the
     * progress bar is visible. It is passed to renderWith for every state that userFlow emits.
     */
    private val myCouponStateRender = object : Resource.Callback<List<Coupon>>() {
        override fun onStart() {
            requireBinding().apply {
                rvMyCoupon.hideGone()
                llEmptyView.hideGone()
                pbLoading.show()
            }
        }

        override fun onComplete() {
            requireBinding().apply {
                rvMyCoupon.hideGone()
                llEmptyView.hideGone()
                pbLoading.show()
            }
        }

        override fun onCancel() {
            requireBinding().apply {
                rvMyCoupon.hideGone()
                tvUseCoupon.hideGone()
                groupSelectedCouponCard.hideGone()
                pbLoading.hideGone()
                llEmptyView.show()
            }
        }

        // The snackbar stays up until Retry is tapped. Retry requests the list again with the same
        // query and dismisses the snackbar.
        override fun onError(message: String) {
            requireBinding().apply {
                pbLoading.hideGone()
                rvMyCoupon.hideGone()
                llEmptyView.show()

                Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE).apply {
                    setBackgroundTint(ContextCompat.getColor(view.context, R.color.colorBlack))
                    setActionTextColor(ContextCompat.getColor(view.context, R.color.colorWhite))
                    setAction(R.string.lbl_retry) {
                        viewModel.getCouponList(currentCouponQuery)
                        dismiss()
                    }
                    show()
                }.show()
            }
        }

        override fun onSuccess(data: List<Coupon>) {
            requireBinding().apply {
                pbLoading.hideGone()
                llEmptyView.hideGone()
                rvMyCoupon.show()
                couponAdapter.submitList(data)
            }
        }

    }

    override fun collectFlows(binding: FragmentApplyMyCouponBinding) {
        // coupon list
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below that state, so coming back to this screen subscribes to userFlow again. Work
            // starts on IO, and each render switches to Main.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.userFlow.collect { s ->
                    withContext(Dispatchers.Main) {
                        s.renderWith(myCouponStateRender)
                    }
                }
            }
        }

        // selected coupon
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Uses CREATED rather than RESUMED, so selection changes update the card for as long
            // as the view lifecycle is at least created.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.selectedCoupon.collect {
                    withContext(Dispatchers.Main) {
                        if (it != null) binding.apply {
                            groupSelectedCouponCard.show()
                            tvCouponCode.text = it.code
                            tvCouponName.text = it.name
                            tvExpireDate.text = it.expireDate
                            tvDiscount.text = it.discountAmount.formatDiscount()
                        } else binding.apply {
                            groupSelectedCouponCard.hideGone()
                            viewModel.selectedCoupon.value = null
                        }
                    }
                    Timber.d("Collected")
                }
            }
        }
    }

    override fun initBinding(binding: FragmentApplyMyCouponBinding) {
        binding.rvMyCoupon.adapter = couponAdapter
    }

    override fun createBinding(inflater: LayoutInflater): FragmentApplyMyCouponBinding {
        // Inflated with a null parent and not attached, so the root's layout params are not
        // resolved against any container.
        val view = inflater.inflate(R.layout.fragment_apply_my_coupon, null, false)
        return FragmentApplyMyCouponBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any coupon left in the shared view model from an earlier visit, so the selected
        // card starts hidden.
        viewModel.selectedCoupon.value = null
    }

    override fun onViewBound() {
        viewModel.getCouponList(currentCouponQuery)
    }

    override fun onInitBinding(binding: FragmentApplyMyCouponBinding) {
        binding.rvMyCoupon.adapter = couponAdapter
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment and outlives the view. Detaching it here lets the
        // RecyclerView and its item views be released.
        binding.rvMyCoupon.adapter = null
        super.onDestroyView()
    }

    override fun onSetupBinding(binding: FragmentApplyMyCouponBinding) {
        binding.apply {
            ibBack.setOnClickListener { findNavController().popBackStack() }

            btnApply.setOnClickListener {
                viewModel.codeInputState.value = edSearch.text.toString()
                // Empty text becomes null, so a blank field starts no check. Any other text, even
                // only spaces, goes to checkCouponAndPopBack.
                viewModel.codeInputState.value.ifEmpty { null }?.let {
                    lifecycleScope.launch(Dispatchers.Main) { checkCouponAndPopBack() }
                }
            }

            tvRemove.setOnClickListener { viewModel.selectedCoupon.value = null }
        }
    }

    /**
     * Shows the progress bar, then suspends while the view model checks the code against the
     * current query. On success, the query's facility id and name are copied into the returned
     * coupon before navigating back. Any other result still pops back if it carries a coupon. An
     * Error with no coupon shows a dialog with its message, or a default text when the message is
     * null.
     */
    private suspend fun checkCouponAndPopBack() {
        requireBinding().pbLoading.show()
        val isCouponValid = viewModel.isCouponValid(currentCouponQuery)
        when (isCouponValid) {
            is Resource.Success -> {
                requireBinding().pbLoading.hideGone()
                Toast.makeText(context, "Coupon is VALID", Toast.LENGTH_SHORT).show()
                // to select then popBack
                isCouponValid.value!!.apply {
                    selectedFacilityId = currentCouponQuery.selectedFacilityId
                    selectedFacilityName = currentCouponQuery.selectedFacilityName
                }.also { popBackStackWith(it) }
            }

            else -> {
                requireBinding().pbLoading.hideGone()
                val coupon = isCouponValid.value?.apply {
                    // orZero and the elvis operator supply fallbacks for a missing facility id and
                    // name. The success path copies them as they are.
                    selectedFacilityId = currentCouponQuery.selectedFacilityId.orZero()
                    selectedFacilityName = currentCouponQuery.selectedFacilityName ?: ""
                }

                if (coupon != null) {
                    popBackStackWith(coupon)
                } else if (isCouponValid is Resource.Error) {
                    val message = isCouponValid.errorMessage ?: "Coupon code is invalid to use for this item."
                    val dialogView = DialogInvalidCouponCodeBinding.inflate(layoutInflater)
                    dialogView.tvMessage.text = message

                    val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle).apply {
                        setView(dialogView.root)
                        // With cancelling off, back presses and outside taps do nothing, so only
                        // Try again closes the dialog.
                        setCancelable(false)
                    }.create()
                    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

                    dialogView.btnTryAgain.setOnClickListener { dialog.dismiss() }

                    dialog.show()
                }
            }
        }
    }

    /**
     * Stores the coupon, which may be null, in selectedCoupon and publishes it, then pops back
     * after 500 ms. The delay runs in the fragment's lifecycleScope, so it is cancelled if the
     * fragment is destroyed first.
     */
    private fun popBackStackWith(coupon: Coupon?) {
        val result = bundleOf(
            "key_coupon" to coupon
        )
        viewModel.selectedCoupon.value = coupon
        // A listener registered for "fragment_request_key" receives this bundle, with the coupon
        // under "key_coupon".
        setFragmentResult("fragment_request_key", result)
        lifecycleScope.launch {
            delay(500)
            findNavController().popBackStack()
        }
    }

    companion object {
        /** The apply button: checks the typed code, as btnApply does. */
        @JvmStatic
        fun onApplyClicked(binding: FragmentApplyMyCouponBinding, fragment: ApplyCouponFragment) = with(fragment) {
            // Mirrors the btnApply listener but takes the binding and fragment as parameters.
            // with(fragment) gives access to the fragment's private viewModel and
            // checkCouponAndPopBack.
            viewModel.codeInputState.value = binding.edSearch.text.toString()
            viewModel.codeInputState.value.ifEmpty { null }?.let {
                lifecycleScope.launch(Dispatchers.Main) { checkCouponAndPopBack() }
            }
        }
    }
}
