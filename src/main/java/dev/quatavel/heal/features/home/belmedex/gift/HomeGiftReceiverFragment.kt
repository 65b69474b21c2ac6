/*
 * Shows a summary screen for gifting a package to a receiver, using package and receiver details
 * passed as navigation arguments and a price chosen by the current user's type. onViewCreated
 * styles the status bar, onSetupBinding wires the two buttons, and onInitBinding starts collecting
 * the user flow. Each user emission re-renders every field, so the shown price follows any change
 * of user type.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.binding.GiftReceiverBinding
import app.nav.home2.HomeGiftReceiverClickListener
import app.nav.home2.HomeGiftReceiverFragmentArgs
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.features.CommonViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dev.quatavel.heal.helper.formatAmount
import timber.log.Timber

@AndroidEntryPoint
class HomeGiftReceiverFragment :
    Hilt_HomeGiftReceiverFragment<GiftReceiverBinding>() {

    /**
     * Holds uiData (the package) and receiverData; both are read again on every user emission.
     */
    val navArgs by navArgs<HomeGiftReceiverFragmentArgs>()
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Stays null until the first user emission; only read inside the collector.
     */
    var userType: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Acts on the host activity's window, not only on this fragment's view.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBarColor)

            // Asks for dark status bar icons.
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = true
        }
    }

    override fun onSetupBinding(binding: GiftReceiverBinding) {
        setClickListeners(binding)
    }

    override fun onInitBinding(binding: GiftReceiverBinding) {
        initializeUi(binding)
    }

    fun onBindingDestroyed(binding: GiftReceiverBinding) {
    }

    override fun createBinding(inflater: LayoutInflater) = GiftReceiverBinding.inflate(inflater)

    private fun initializeUi(bdg: GiftReceiverBinding) {
        // Collection runs only while the view exists, and collectLatest cancels an unfinished
        // render when a newer user arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.userFlow.collectLatest {
                userType = it.type

                val packageDetail = navArgs.uiData

                bdg.tvPackageName.text = packageDetail.name

                Timber.tag("hellll")
                Timber.d("price = "+"${packageDetail.discountPrice} ${packageDetail.price} ${packageDetail.discountPercentage} $userType")

                // A PUBLIC user with discountPercentage 10.0 sees discountPrice, and with 0.0 sees
                // price; any other type, including null, goes by the corporate discount fields
                // instead.
                val price = if(userType == "PUBLIC"){
                    Timber.tag("hellll")
                    Timber.d("price = "+"${packageDetail.discountPrice} ${packageDetail.price} ${packageDetail.discountPercentage}")
                    if (packageDetail.discountPercentage > 0.0) packageDetail.discountPrice else packageDetail.price
                }  else{
                    if (packageDetail.corporateDiscountPercentage > 0.0) packageDetail.corporateDiscountPrice else packageDetail.price
                }

                bdg.tvAmount.text =
                    getString(
                        R.string.lbl_amount_template,
                        price.toDouble().formatAmount()
                    )

                navArgs.receiverData.run {
                    // The local title shadows receiverData.title, and the trailing space goes in
                    // only when a title exists, so an empty title leaves just the name.
                    val title = if (title.isNotEmpty()) "$title " else ""
                    bdg.tvReceiver.text = "$title$name"

                    // Same pattern: an empty country code leaves only the mobile number.
                    val mobileCountryCode = if (mobileCountryCode.isNotEmpty()) "$mobileCountryCode " else ""

                    bdg.tvPhoneNumber.text = "$mobileCountryCode$mobileNumber"

                    bdg.tvHrn.text = this.hrn
                }
            }
        }
    }

    private fun setClickListeners(bdg: GiftReceiverBinding) {
        bdg.run {
            // One listener class serves both buttons, told apart by index 0 and 1.
            ibBack.setOnClickListener(HomeGiftReceiverClickListener(this@HomeGiftReceiverFragment, 0))
            btnGiveNow.setOnClickListener(HomeGiftReceiverClickListener(this@HomeGiftReceiverFragment, 1))
        }
    }

}
