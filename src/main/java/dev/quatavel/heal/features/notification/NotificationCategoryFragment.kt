/*
 * Shows the notification-category screen. updateCategoryIcon loads category names from a
 * string-array resource and reveals the icon that matches the "category_type" argument.
 * setupListeners wires the back arrow and six category cards, and touching a card opens the
 * new-notification screen. That screen receives the category name found at the card's list index,
 * passed as "type". The card order therefore has to match the order of entries in the array.
 * Because only updateCategoryIcon fills categories, it must run before any card is touched.
 */
package dev.quatavel.heal.features.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.FragmentNotificationCategoryBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.notification.NotifyType
import app.nav.notification.NavigateClickListener
import app.doctor.filter.ParentTouchListener
import app.ui2.show

@AndroidEntryPoint
class NotificationCategoryFragment : Hilt_NotificationCategoryFragment<FragmentNotificationCategoryBinding>() {

    /**
     * Holds category names indexed by card position.
     */
    private val categories = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentNotificationCategoryBinding {
        return FragmentNotificationCategoryBinding.inflate(inflater)
    }

    override fun updateCategoryIcon(binding: FragmentNotificationCategoryBinding) {
        //read the category list from string array
        val rawCategories = resources.getStringArray(R.array.notification_categories)
        // Appends rather than replaces, so a repeated call grows the list, but indices 0 to 5
        // still give the same names.
        categories.addAll(rawCategories)
        // With no argument, no icon is shown.
        val selectedType = arguments?.getString("category_type")

        selectedType?.let { categoryType ->
            val iconView = when (categoryType) {
                NotifyType.APPOINTMENT.value -> binding.ivNotiAppointment
                // A package type shows the package icon.
                NotifyType.PACKAGE.value -> binding.ivNotiPackage
                NotifyType.HEALTH_NEWS.value -> binding.ivNotiHealthNews
                NotifyType.COUPON.value -> binding.ivNotiCoupon
                NotifyType.PAYMENT.value -> binding.ivNotiPayment

                // These types, like any unrecognised value, all use the general icon.
                NotifyType.MESSAGE.value, NotifyType.SUPPORT_MESSAGE.value,
                NotifyType.PHARMACY_ORDER.value, NotifyType.PHARMACY_READY.value,
                NotifyType.MEDICAL_RECORD.value, NotifyType.FAMILY_MEMBER.value -> binding.ivNotiGeneral

                else -> binding.ivNotiGeneral
            }

            // One icon view, chosen above, is shown per call.
            iconView.show()
        }
    }

    override fun setupListeners(binding: FragmentNotificationCategoryBinding) {
        binding.ivBackArrow.setOnClickListener(NavigateClickListener(this, 1))
        // List position is the index into categories, e.g. the third card, cvCoupon, sends
        // categories[2].
        listOf(
            binding.cvAppointment,
            binding.cvPackage,
            binding.cvCoupon,
            binding.cvHealthNews,
            binding.cvGeneral,
            binding.cvPayment
        ).forEachIndexed { index, view ->
            view.setOnTouchListener(
                ParentTouchListener(view, this, {
                    // The lambda runs when ParentTouchListener fires for this card.
                    findNavController().navigate(
                        R.id.action_notificationCategoryFragment_to_newNotificationFragment,
                        bundleOf("type" to categories[index])
                    )
                }, 2)
            )
        }
    }

    /**
     * This screen observes no data.
     */
    override fun setupObservers(binding: FragmentNotificationCategoryBinding) {
    }
}
