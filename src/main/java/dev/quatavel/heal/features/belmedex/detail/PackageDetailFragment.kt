/*
 * Shows a sale package and lets the user buy it or give it as a gift. initializeUi shows only the
 * progress bar, then collects the signed-in user to learn the account type and relationship, and
 * requests the detail once if none is loaded. The detail observer draws the screen through show,
 * which also stores packageDetail so the purchase and gift buttons can navigate with it. userName
 * and purchaseFor are written by the user collector and read in show, so the prices and the gift
 * button depend on the user being known before the detail is drawn; an error hides the progress
 * bar and shows a dialog.
 */
package dev.quatavel.heal.features.belmedex.detail

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PackageDetailBinding
import app.nav.mypackage.ServiceDetailAdapter
import app.navigation.ActionPackageDetailToHomeServiceDetail
import app.navigation.ActionPackageDetailToPackageFacility
import app.navigation.ActionPackageDetailToPackageGift
import app.navigation.PackageDetailBackCallback
import app.navigation.PackageDetailFragmentArgs
import app.ui.text.ResizableText
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.show
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.loadImage
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.helper.formatAmount
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A sale package (sale_package_detail_nav_graph's start, `sale_package_id`): its detail and services, buy it
 * at a facility or give it as a gift. The back key and button go through PackageDetailBackCallback.
 */
@AndroidEntryPoint
class PackageDetailFragment : Hilt_PackageDetailFragment<PackageDetailBinding>() {

    companion object {
        @JvmField val DEFAULT_INDEX = 0
    }

    /**
     * Its packageDetail value doubles as the "already fetched" check in initializeUi.
     */
    val packageDetailViewModel: PackageDetailViewModel by viewModels()
    /**
     * Supplies the signed-in user whose type picks the price list and whose relationship decides
     * whether gifting is allowed.
     */
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * belmeDexId names the package to load.
     */
    val navArgs by navArgs<PackageDetailFragmentArgs>()

    /** Set by the detail observer; the purchase and gift clicks do nothing before it. */
    @JvmField var packageDetail: PackageDetail? = null
    /** The signed-in account's type: "PUBLIC" shows the public prices, any other the corporate ones. */
    @JvmField var userName: String? = null
    /** Whom the profile in use is for; only "me" may give a package as a gift. */
    @JvmField var purchaseFor: String = ""

    /** A service row opens that service's detail. */
    @JvmField val adapter = lazy {
        // Being lazy, one adapter is built per fragment instance and reused if the view is
        // recreated; a row click navigates with the clicked item.
        ServiceDetailAdapter(true) { findNavController().navigate(ActionPackageDetailToHomeServiceDetail(it)) }
    }

    override fun inflateBinding(inflater: LayoutInflater): PackageDetailBinding =
        PackageDetailBinding.inflatePackageDetail(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view; the back button
        // uses the same callback class.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PackageDetailBackCallback(this))
    }

    override fun initializeUi(binding: PackageDetailBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter.value
        // Until a detail arrives only the progress bar shows; the buttons are made invisible and
        // so still hold their space.
        binding.progressBar.show()
        binding.detailLayout.hideGone()
        binding.purchaseButton.hideInvisible()
        binding.giftButton.hideInvisible()
        viewLifecycleOwner.lifecycleScope.launch {
            // Each user emission updates the account type and relationship, but a detail already
            // loaded is not fetched again, and its prices are not redrawn when only the user
            // changes.
            commonViewModel.userFlow.collectLatest { user ->
                userName = user.type
                purchaseFor = user.relationship
                // The detail is asked for once the account type that prices it is known.
                if (packageDetailViewModel.packageDetail.value == null) packageDetailViewModel.getPackageDetail(navArgs.belmeDexId)
            }
        }
    }

    override fun setupListeners(binding: PackageDetailBinding) {
        // Buying and gifting wait for a loaded detail; back leaves as the back key does.
        binding.purchaseButton.setOnClickListener {
            packageDetail?.let { findNavController().navigate(ActionPackageDetailToPackageFacility(it)) }
        }
        // A fresh callback instance is used here; it behaves the same as the one registered for
        // the back key.
        binding.backButton.setOnClickListener { PackageDetailBackCallback(this).handleOnBackPressed() }
        binding.giftButton.setOnClickListener {
            packageDetail?.let { findNavController().navigate(ActionPackageDetailToPackageGift(it)) }
        }
    }

    override fun observeViewModel(binding: PackageDetailBinding) {
        // Null values are skipped, and each non-null detail redraws the whole screen.
        packageDetailViewModel.packageDetail.observe(viewLifecycleOwner) { detail -> detail?.let { binding.show(it) } }
        packageDetailViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                binding.progressBar.hideGone()
                requireContext().showErrorMessage(message, getString(R.string.lbl_ok))
            }
        }
    }

    /** Shows a loaded detail: public prices for a "PUBLIC" account, corporate ones otherwise, struck through when discounted. */
    private fun PackageDetailBinding.show(detail: PackageDetail) {
        progressBar.hideGone()
        detailLayout.show()
        // Stored here, where it unlocks the purchase and gift clicks.
        packageDetail = detail
        topLayout.packageNameText.text = detail.name
        topLayout.packageIdText.hideGone()
        // The new flag shows only when isNew is exactly 1.
        topLayout.flagText.isVisible = detail.isNew == 1
        // "BOTH" shows both gender labels; any other value shows neither.
        topLayout.maleText.isVisible = detail.gender == "BOTH" || detail.gender == "MALE"
        topLayout.femaleText.isVisible = detail.gender == "BOTH" || detail.gender == "FEMALE"
        topLayout.subTitleText.text = detail.subTitle
        // This compares the account type, not the package type; any other account type, a null one
        // included, gets the corporate fields.
        val public = userName == "PUBLIC"
        val percentage = if (public) detail.discountPercentage else detail.corporateDiscountPercentage
        val price = if (public) detail.price else detail.corporatePrice
        val discounted = if (public) detail.discountPrice else detail.corporateDiscountPrice
        // The amount row's visibility follows the package's own type, apart from which price list
        // is used.
        topLayout.amountText.isVisible = detail.type == "PUBLIC"
        topLayout.discountPercentText.isVisible = percentage > 0
        topLayout.discountAmountText.isVisible = percentage > 0
        // With a discount, for example a price of 100000 at 10% with a discounted price of 90000,
        // the badge shows 10, the struck-through line shows 100000 and the main amount shows
        // 90000; without one, the main amount shows the full price.
        if (percentage > 0) {
            topLayout.discountPercentText.text = getString(R.string.lbl_percentage_template, percentage)
            topLayout.discountAmountText.text = getString(R.string.lbl_amount_template, price.formatAmount())
            // The strike flag is OR-ed into the existing paint flags, so the others are kept.
            topLayout.discountAmountText.paintFlags = topLayout.discountAmountText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            topLayout.amountText.text = getString(R.string.lbl_amount_template, discounted.formatAmount())
        } else {
            topLayout.amountText.text = getString(R.string.lbl_amount_template, price.formatAmount())
        }
        descriptionText.text = detail.description
        ResizableText.setResizableText(tncText, detail.tnc, 3, true, null)
        // Only the empty case changes the card's visibility here.
        if (detail.description.isEmpty()) descriptionCard.hideGone()
        topLayout.packageImage.loadImage(detail.image)
        adapter.value.submitList(detail.services.toList())
        purchaseButton.show()
        // The match ignores case, so "Me" or "ME" also shows the gift button.
        giftButton.isVisible = purchaseFor.equals("me", true)
    }
}
