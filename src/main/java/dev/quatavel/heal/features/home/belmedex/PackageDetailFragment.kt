/*
 * Shows one package's detail, loaded by the id in the navigation arguments, and lets the user buy
 * it or give it as a gift. initializeUi starts in a loading state and asks the view model for the
 * detail. The observers in observeViewModel hide the loading, store the detail in the
 * packageDetail field and reveal the buttons. Purchase asks the view model for sale facilities;
 * when that LiveData emits, the fragment clears it and navigates on, while gift navigates
 * directly. Both buttons need packageDetail, which stays null until the first detail arrives.
 */
package dev.quatavel.heal.features.home.belmedex

import app.nav.mypackage.ServiceDetailAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPackageDetailBinding
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import dev.quatavel.heal.features.CommonViewModel
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.PackageDetailFragmentArgs
import app.nav.packages.PackageDetailToHomeServiceDetailAction
import app.nav.packages.PackageDetailToChooseFacilityAction
import app.nav.packages.PackageDetailToHomeGiftSearchAction
import app.nav.packages.PackageDetailObserver
import timber.log.Timber

@AndroidEntryPoint
class PackageDetailFragment : Hilt_PackageDetailFragment<FragmentPackageDetailBinding>() {
    /**
     * viewModels() scopes both view models to this fragment, so the common view model here is not
     * shared with the activity.
     */
    val packageDetailViewModel: PackageDetailViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    private val navArgs by navArgs<PackageDetailFragmentArgs>()
    val mAdapter by lazy {
        // Tapping a service row opens that service's detail with the row's data.
        ServiceDetailAdapter(true) { data ->
            findNavController().navigate(PackageDetailToHomeServiceDetailAction(data))
        }
    }

    /**
     * Set only in showPackageServicesDetail. While it is null, the purchase and gift handlers and
     * the facility observer return without navigating.
     */
    @JvmField var packageDetail: PackageDetail? = null
    @JvmField var userName: String? = null
    @JvmField var relationship: String = ""

    override fun observeViewModel(binding: FragmentPackageDetailBinding) {
        // Null emissions are skipped. A real detail hides the spinner, reveals the purchase and
        // gift buttons and stores the detail for later clicks.
        packageDetailViewModel.packageDetail.observe(viewLifecycleOwner) {packageDetail -> packageDetail ?: return@observe
            binding.hidePackageServicesLoading()
            binding.showPackageServicesDetail(packageDetail)
        }
        // The detail's name, prices, description, terms and services (PackageDetailObserver, kind 0).
        packageDetailViewModel.packageDetail.observe(viewLifecycleOwner, PackageDetailObserver(binding, this, 0))
        packageDetailViewModel.errorMessage.observe(viewLifecycleOwner) { message -> message ?: return@observe
            binding.hidePackageServicesLoading()
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // The facilities are read from the loaded detail: the purchase goes on to choose one of them.
        packageDetailViewModel.saleAndInvoiceFacility.observe(viewLifecycleOwner) { facilities -> facilities ?: return@observe
            binding.hidePackageServicesLoading()
            // Resetting to null consumes the event, so a recreated view re-observing the LiveData
            // does not navigate again. The null it re-emits is skipped by the early return above.
            packageDetailViewModel.saleAndInvoiceFacility.value = null
            findNavController().navigate(PackageDetailToChooseFacilityAction(packageDetail ?: return@observe))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // The window must draw system bar backgrounds for statusBarColor to take effect. Nothing
        // in this fragment restores the colour or icon style afterwards.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBarColor)
        WindowInsetsControllerCompat(window,window.decorView).isAppearanceLightStatusBars = true
    }

    /**
     * The initial state is a spinner with the detail hidden and both buttons invisible, and the
     * request is sent only after that.
     */
    override fun initializeUi(binding: FragmentPackageDetailBinding) {
        binding.layoutTop.tvRemainingDays.hideGone()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        binding.showPackageServicesLoading()
        binding.hidePackageServicesDetail()
        binding.hidePurchaseButton()
        binding.hideGiftButton()
        // Runs on every view creation, so returning to this screen loads the detail again.
        packageDetailViewModel.getPackageDetail(navArgs.packageId)
        // Runs on the view's lifecycleScope, so it keeps collecting until the view is destroyed.
        // collectLatest drops handling of an older user when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.userFlow.collectLatest { user ->
                userName = user.type
                relationship = user.relationship
                Timber.tag("package-detail").d("relationship ${user.relationship}")
                // Gifting is only offered on the user's own profile
                if(!user.relationship.equals("me",true)) {
                    binding.btnGiveAsGift.hideGone()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, so it is detached here to keep it from
        // holding on to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun setupListeners(binding: FragmentPackageDetailBinding) {
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnPurchase.setOnClickListener {
            // The spinner shows at once. It is hidden again by the facility or error observers.
            binding.showPurchaseLoading()
            // The purchase asks for the sale facilities of the loaded detail, then goes on to choose one.
            packageDetailViewModel.getSaleAndInvoiceFacility(packageDetail?: return@setOnClickListener)
        }
        binding.layoutTop.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnGiveAsGift.setOnClickListener {
            binding.showPurchaseLoading()
            // Gifting skips the facility request and passes the loaded detail straight to the gift
            // search.
            findNavController().navigate(PackageDetailToHomeGiftSearchAction(packageDetail?: return@setOnClickListener))
        }
    }

    companion object {
        @JvmField val DEFAULT_ID = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentPackageDetailBinding =
        FragmentPackageDetailBinding.inflate(inflater)

    private fun FragmentPackageDetailBinding.showPackageServicesLoading() = pbLoading.show()
    private fun FragmentPackageDetailBinding.hidePackageServicesLoading() = pbLoading.hideGone()
    /**
     * Storing the detail here is what enables purchase and gift, so it must run before the user
     * can act on the shown buttons.
     */
    private fun FragmentPackageDetailBinding.showPackageServicesDetail(packageDetail: PackageDetail) {
        showPurchaseButton()
        showGiftButton()
        clDetail.show()
        this@PackageDetailFragment.packageDetail = packageDetail
    }
    private fun FragmentPackageDetailBinding.hidePackageServicesDetail() {
        clDetail.hideGone()
    }
    private fun FragmentPackageDetailBinding.showPurchaseButton() = btnPurchase.show()
    /**
     * Hidden buttons use the invisible variant, unlike the spinner and the detail block, which use
     * hideGone.
     */
    private fun FragmentPackageDetailBinding.hidePurchaseButton() = btnPurchase.hideInvisible()
    private fun FragmentPackageDetailBinding.showGiftButton() = btnGiveAsGift.show()
    private fun FragmentPackageDetailBinding.hideGiftButton() = btnGiveAsGift.hideInvisible()
    private fun FragmentPackageDetailBinding.showPurchaseLoading() = pbLoading.show()
}
