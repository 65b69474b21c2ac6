/*
 * Shows a gift summary before it is sent: the package name, the price the current user would pay,
 * and the receiver's name, phone and hrn. onViewCreated colours the status bar and darkens its
 * icons. onSetupBinding gives the back and give-now buttons GiftReceiverClickListener instances
 * with indexes 0 and 1. collectFlows follows the user flow in the view's lifecycle scope, and each
 * user re-renders all texts from navArgs.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.binding.GiftReceiverBinding
import dev.quatavel.heal.helper.formatAmount
import app.nav.gift.GiftReceiverClickListener
import app.nav.gift.GiftReceiverFragmentArgs
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.CommonViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GiftReceiverFragment : Hilt_GiftReceiverFragment<GiftReceiverBinding>() {

    val navArgs : GiftReceiverFragmentArgs by navArgs()

    private val commonViewModel : CommonViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // statusBarColor only takes effect while this flag is set, and light status bars switch
        // the icons to a dark tint.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBarColor)
        val decorView = window.decorView
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = true
    }

    override fun inflateBinding(inflater: LayoutInflater): GiftReceiverBinding = GiftReceiverBinding.inflate(inflater)

    override fun onInitBinding(viewBinding: GiftReceiverBinding) {
        // do nothing
    }

    /**
     * This is null until userFlow first emits, then holds the latest user's type.
     */
    private var receiverType : String? = null

    override fun onSetupBinding(binding : GiftReceiverBinding) {
        with(binding) {
            ibBack.setOnClickListener(GiftReceiverClickListener(this@GiftReceiverFragment, 0))

            btnGiveNow.setOnClickListener(GiftReceiverClickListener(this@GiftReceiverFragment, 1))
        }
    }

    override fun collectFlows(binding: GiftReceiverBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished block when a new user arrives; the block has no
            // suspension points, so each emission simply redraws the texts.
            commonViewModel.userFlow.collectLatest { user ->
                receiverType = user.type
                val packageDetail = navArgs.uiData
                binding.tvPackageName.text=packageDetail.name
                // PUBLIC users see discountPrice when discountPercentage is above 0, otherwise
                // price. Every other type sees corporateDiscountPrice when
                // corporateDiscountPercentage is above 0, otherwise price. With a PUBLIC user and
                // a 10% discount, the discountPrice is formatted into the amount template.
                binding.tvAmount.text=getString(R.string.lbl_amount_template,(if(receiverType=="PUBLIC")  ( if(packageDetail.discountPercentage>0)packageDetail.discountPrice else packageDetail.price).toDouble() else (if(packageDetail.corporateDiscountPercentage>0) packageDetail.corporateDiscountPrice else packageDetail.price).toDouble()).formatAmount())

                val receiver = navArgs.receiverData
                // The title and a space are added only when the title is non-empty, so a title
                // "Dr" gives "Dr Name" and an empty title gives the name alone.
                val rStr = buildString {
                    if (receiver.title.isNotEmpty()) {
                        append(receiver.title)
                        append(' ')
                    }
                }

                binding.tvReceiver.text = "$rStr${receiver.name}"

                // The same pattern applies here: the country code and a space are prefixed only
                // when the code is non-empty.
                val cCode = buildString {
                    if (receiver.mobileCountryCode.isNotEmpty()) {
                        append(receiver.mobileCountryCode)
                        append(' ')
                    }
                }

                binding.tvPhoneNumber.text = "$cCode${receiver.mobileNumber}"

                binding.tvHrn.text=(receiver.hrn)
            }
        }
    }
}
