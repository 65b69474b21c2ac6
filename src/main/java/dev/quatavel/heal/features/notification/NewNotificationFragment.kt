/*
 * Lists one category's notifications grouped by day and routes each tap by the notification's
 * type. The view model loads the category named in the arguments. Its LiveData feeds
 * onListChanged, which toggles the empty label and submits the list after sortedByDay has put a
 * header row before each day. newNotificationDirection turns a notification's type and deepLink
 * into a destination. When no route can be built, it opens the error screen.
 */
package dev.quatavel.heal.features.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.nav.notification.DateStringComparator
import app.nav.notification.NewNotificationToAppointmentDetailAction
import app.nav.notification.NewNotificationToCouponAction
import app.nav.notification.NewNotificationToMyPackageDetailAction
import app.nav.notification.NewNotificationToNewsAction
import app.nav.notification.NewNotificationToPackageAction
import app.nav.notification.NewNotificationToPharmacyDetailAction
import app.nav.notification.NewNotificationToPharmacyOrderAction
import app.nav.notification.NewNotificationToPublicAction
import app.ui2.hideGone
import app.ui2.show
import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.FragmentNewNotificationBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import dev.quatavel.heal.features.notification.common.NotificationSharedViewModel
import dev.quatavel.heal.notification.NotifyType
import model.NotificationModel
import model.SortedNotificationModel

/**
 * The notifications of one category (the "type" argument from NotificationCategoryFragment), under
 * a header for each day, newest day first; a tap opens the screen the notification's type names.
 */
@AndroidEntryPoint
class NewNotificationFragment : Hilt_NewNotificationFragment<FragmentNewNotificationBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so each instance of the screen holds its own list.
     */
    private val viewModel: NotificationSharedViewModel by viewModels()

    /**
     * Created lazily, so requireContext runs only once the view is being set up. Header rows carry
     * no notificationModel, so a tap on one does nothing.
     */
    private val notificationAdapter by lazy {
        NewNotificationAdapter(requireContext()) { item ->
            item.notificationModel?.let { findNavController().navigate(it.newNotificationDirection()) }
        }
    }

    override fun createBinding(inflater: LayoutInflater) = FragmentNewNotificationBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "type" argument becomes an empty string. The screen then gets the general
        // title, and getNotification is called with the empty string.
        val type = arguments?.getString("type").orEmpty()
        binding.tvTitle.text = type.ifEmpty { getString(R.string.lbl_noti_category_general) }
        binding.ivBackArrow.setOnClickListener { findNavController().navigateUp() }
        binding.rvNotification.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotification.adapter = notificationAdapter
        // Observed with the view's lifecycle, so updates stop when the view goes. The fragment is
        // passed along so the companion can reach its private adapter.
        viewModel.notifications.observe(viewLifecycleOwner) { list -> onListChanged(binding, this, list) }
        viewModel.getNotification(type)
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, not the view, so it is detached here before
        // the view is destroyed.
        binding.rvNotification.adapter = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onListChanged(binding: FragmentNewNotificationBinding, fragment: NewNotificationFragment, list: List<NotificationModel>?) {
            // A null or empty list shows the empty label. The adapter still receives an empty
            // list, so any old rows are cleared.
            if (list.isNullOrEmpty()) binding.tvEmpty.show() else binding.tvEmpty.hideGone()
            fragment.notificationAdapter.submitList(list.orEmpty().sortedByDay())
        }
    }
}

/** A header entry (key = the day) before each day's notifications, days newest first. */
internal fun List<NotificationModel>.sortedByDay(): List<SortedNotificationModel> =
    groupBy { it.date.orEmpty() }.toSortedMap(DateStringComparator.INSTANCE).flatMap { (day, items) ->
        listOf(SortedNotificationModel(day, null)) + items.map { SortedNotificationModel(null, it) }
    }

/** Where a tapped notification leads, by its type; a type the app does not know opens the error screen. */
internal fun NotificationModel.newNotificationDirection(): NavDirections {
    // For most types the deep link doubles as a numeric id. For example, "123" gives 123, while
    // "abc" or null gives null, and those branches then fall through to the error screen.
    val id = deepLink?.toLongOrNull()
    return when (type) {
        NotifyType.APPOINTMENT.value -> id?.let { NewNotificationToAppointmentDetailAction(it) }
        // A doctor's message: the redirect screen looks its chat up and opens it.
        NotifyType.MESSAGE.value -> deepLink?.takeIf { it.isNotEmpty() }?.let { chatId ->
            object : NavDirections {
                // A destination id, not an action, that is navigated to directly from this screen.
                override val actionId = R.id.notificationRedirectFragment
                override val arguments = bundleOf("chatId" to chatId)
            }
        }
        // Both pharmacy types choose by hasOrder: the order's detail when the notification has an
        // order, otherwise the order screen for that id.
        NotifyType.PHARMACY_ORDER.value, NotifyType.PHARMACY_READY.value -> id?.let {
            if (hasOrder) NewNotificationToPharmacyDetailAction(it) else NewNotificationToPharmacyOrderAction(it)
        }
        // Health news always gets a route: a blank or missing link becomes null, so this type
        // never reaches the error screen.
        NotifyType.HEALTH_NEWS.value -> NewNotificationToNewsAction(deepLink?.takeIf { it.isNotEmpty() })
        // The link is passed as text, not as a number. Only a null link falls through to the error
        // screen.
        NotifyType.PUBLIC_URL.value -> deepLink?.let { NewNotificationToPublicAction(it) }
        NotifyType.COUPON.value -> id?.let { NewNotificationToCouponAction(it) }
        // A package's id opens the package; a purchase alone opens the bought package (package 0: the backend shows the purchase's own).
        NotifyType.PACKAGE.value -> id?.let { NewNotificationToPackageAction(it) }
            ?: purchasePackageId?.let { NewNotificationToMyPackageDetailAction(PackageDetailQueryParam(0, it, null)) }
        // When purchasePackageId is set, the bought package opens, keyed by both ids. Without it,
        // the numeric link is used as an appointment id. A link that is not a number goes to the
        // error screen either way.
        NotifyType.PAYMENT.value -> id?.let { packageId ->
            purchasePackageId?.let { NewNotificationToMyPackageDetailAction(PackageDetailQueryParam(packageId, it, null)) }
                ?: NewNotificationToAppointmentDetailAction(packageId)
        }
        // This route and the family-member route are fixed actions that ignore the deep link.
        NotifyType.MEDICAL_RECORD.value -> ActionOnlyNavDirections(R.id.action_newNotificationFragment_to_medical_record_nav_graph)
        NotifyType.FAMILY_MEMBER.value -> ActionOnlyNavDirections(R.id.action_newNotificationFragment_to_personal_profile_nav_graph)
        else -> null
    } ?: ActionOnlyNavDirections(R.id.action_newNotificationFragment_to_notificationErrorFragment)
}
