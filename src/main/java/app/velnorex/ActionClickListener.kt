/*
 * Dispatches a click to one of sixteen actions chosen by an integer: types 0 to 14, plus a
 * fallback for every other value. Each branch casts first, second and third to the types it
 * expects, and the order differs between branches. A mismatch throws ClassCastException only when
 * the click happens. Most branches pass the three values to a static helper on a fragment class.
 * Branches 0, 7, 8, 10 and the fallback build data themselves or navigate.
 */
package app.velnorex

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import databinding.FragmentMyPackageDetailBinding as ActivationBinding
import app.binding.VelnoRexBinding
import app.binding.BottomSheetPaymentMethodBinding
import databinding.FragmentOtpVerificationBinding as OtpVerificationBinding
import app.family2.FamilyMemberViewItem
import app.model.PurchasePackageParam
import app.nav.mypackage.ServiceDetailAdapter
import app.family.model.RemoveFamilyMemberData
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.profile.model.FamilyValidation
import dev.quatavel.heal.domain.belmedex.model.Service
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexExtra
import dev.quatavel.heal.features.firestorechat.model.MessageData
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionFragment
import dev.quatavel.heal.features.home.belmedex.ChooseFacilityFragment
import dev.quatavel.heal.features.home.belmedex.gift.HomePurchaseGiftFragment
import dev.quatavel.heal.features.login.LoginAuthNavArgs
import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailFragment
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData
import dev.quatavel.heal.features.profile.ProfileFragment
import dev.quatavel.heal.features.profile.ProfileFragment.FamilyAdapterListener
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment
import dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageFragment
import dev.quatavel.heal.features.verification.OtpVerificationFragment
import kotlin.jvm.internal.Ref
import profile2.AddFamilyMemberAction
import profile2.FamilyMemberAdapter

/** Runs the click action selected by [type] on the three captured values. */
class ActionClickListener(
  val first: Any,
  val second: Any,
  val third: Any,
  val type: Int
) : View.OnClickListener {

  /**
   * Branches of the same kind share a cast order. Types 1, 2, 4, 11 and 13 take fragment, binding
   * and dialog. Types 3, 5, 12 and 14 take dialog, fragment and purchase parameter.
   */
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        val binding = first as VelnoRexBinding
        val activity = second as VelnoRexActivity
        val extra = third as VelnoRexExtra

        // An empty message field sends nothing. The text is not cleared here.
        if (binding.etMessage.text.isNotEmpty()) {
          activity.sendMessage(
            activity.viewModel.run {
              MessageData(
                senderId = currentUser?.userId.toString(),
                message = binding.etMessage.text.toString(),
                senderBy = currentUser?.name,
                read_by = emptyList(),
                members = chatIds
              )
            },
            extra
          )
        }
      }
      1 -> {
        val fragment = first as SubscriptionFragment
        val binding = second as BottomSheetPaymentMethodBinding
        val dialog = third as BottomSheetDialog

        SubscriptionFragment.onPurchaseClicked(fragment, binding, dialog)
      }
      2 -> {
        val fragment = first as ChooseFacilityFragment
        val binding = second as BottomSheetPaymentMethodBinding
        val dialog = third as BottomSheetDialog

        ChooseFacilityFragment.proceedWithPurchase(fragment, binding, dialog)
      }
      3 -> {
        val dialog = first as AlertDialog
        val fragment = second as ChooseFacilityFragment
        val param = third as PurchasePackageParam

        ChooseFacilityFragment.purchasePackageAgain(dialog, fragment, param)
      }
      4 -> {
        val fragment = first as HomePurchaseGiftFragment
        val binding = second as BottomSheetPaymentMethodBinding
        val dialog = third as BottomSheetDialog

        HomePurchaseGiftFragment.proceedWithPurchase(fragment, binding, dialog)
      }
      5 -> {
        val dialog = first as AlertDialog
        val fragment = second as HomePurchaseGiftFragment
        val param = third as PurchasePackageParam

        HomePurchaseGiftFragment.purchasePackageAgain(dialog, fragment, param)
      }
      6 -> {
        val dialog = first as AlertDialog
        val binding = second as ActivationBinding
        val fragment = third as MyPackageDetailFragment

        MyPackageDetailFragment.dismissAndActivate(dialog, binding, fragment)
      }
      // The BooleanRef is read when the click happens, so the flag shows its latest value, not its
      // value when the listener was made.
      7 -> {
        val adapter = first as ServiceDetailAdapter
        val service = second as Service
        val isBackgroundTintYellow = third as Ref.BooleanRef

        // Every field of the Service is copied into ServiceDetailUiData unchanged, and the tint
        // flag is added.
        adapter.onItemClick.invoke(
          isBackgroundTintYellow.element.let {
            ServiceDetailUiData(
              discount = service.discount,
              discountType = service.discountType,
              displayLabelMobile = service.displayLabelMobile,
              doctors = service.doctors,
              serviceDoctors = service.serviceDoctors,
              duration = service.duration,
              durationType = service.durationType,
              frequency = service.frequency,
              noCharge = service.noCharge,
              noLimit = service.noLimit,
              packageId = service.packageId,
              serviceId = service.serviceId,
              specialityId = service.specialityId,
              serviceImage = service.serviceImage,
              serviceName = service.serviceName,
              serviceDescription = service.serviceDescription,
              packageServiceId = service.packageServiceId,
              remainingFrequency = service.remainingFrequency,
              isBackgroundTintYellow = it
            )
          }
        )
      }
      // bindingAdapterPosition is read when the click happens, so it gives the row's current
      // position.
      8 -> {
        val adapter = first as FamilyMemberAdapter
        val holder = second as FamilyMemberAdapter.FamilyMemberViewHolder
        val listener = third as FamilyMemberAdapter.FamilyMemberListener

        // The position comes from holder.bindingAdapterPosition. The !! throws if the adapter has no item there.
        (adapter.getItem(holder.bindingAdapterPosition)!! as FamilyMemberViewItem).let {
          listener.run {
            // VERIFIED and CREATED lead to onRetryClick, PENDING to onAddClick and REJECTED to
            // onItemClick. Any other status does nothing.
            when (it.status) {
              "VERIFIED", "CREATED" -> {
                onRetryClick(holder.bindingAdapterPosition)
              }
              "PENDING" -> {
                onAddClick()
              }
              "REJECTED" -> {
                onItemClick(holder.bindingAdapterPosition)
              }
            }
          }
        }
      }
      9 -> {
        val fragment = first as ProfileFragment
        val data = second as RemoveFamilyMemberData
        val dialog = third as AlertDialog

        // FamilyAdapterListener is the receiver in scope for this call.
        with(FamilyAdapterListener) { fragment.confirmRemoveMember(data, dialog) }
      }
      10 -> {
        val fragment = first as ProfileFragment
        val item = second as FamilyMemberViewItem
        val dialog = third as AlertDialog

        val nav = fragment.findNavController()

        // The item's fields go into FamilyValidation in the order id, patientId, hrn, hri,
        // rejectReason, dob, and that value becomes the navigation action.
        with(item) {
          with(
            AddFamilyMemberAction(
              FamilyValidation(
                id,
                patientId,
                hrn,
                hri,
                rejectReason,
                dob
              )
            )
          ) {
            nav.navigate(this)
          }
        }
        // The dialog is dismissed only after navigate returns, so a navigation exception leaves it
        // open.
        dialog.dismiss()
      }
      11 -> {
        val fragment = first as PackageFacilityFragment
        val binding = second as BottomSheetPaymentMethodBinding
        val dialog = third as BottomSheetDialog

        PackageFacilityFragment.payWithSelectedMethod(fragment, binding, dialog)
      }
      12 -> {
        val dialog = first as AlertDialog
        val fragment = second as PackageFacilityFragment
        val param = third as PurchasePackageParam

        PackageFacilityFragment.repurchasePackage(dialog, fragment, param)
      }
      13 -> {
        val fragment = first as PurchaseGiftPackageFragment
        val binding = second as BottomSheetPaymentMethodBinding
        val dialog = third as BottomSheetDialog

        PurchaseGiftPackageFragment.onChoosePaymentMethodClicked(fragment, binding, dialog)
      }
      14 -> {
        val dialog = first as AlertDialog
        val fragment = second as PurchaseGiftPackageFragment
        val param = third as PurchasePackageParam

        PurchaseGiftPackageFragment.onPurchaseAgainConfirmed(dialog, fragment, param)
      }
      else -> {
        // Any type outside 0 to 14, including negative values, lands here.
        val verifyDialog = first as AlertDialog
        val fragment = second as OtpVerificationFragment
        val data = third as LoginAuthNavArgs

        // The dialog is shown before the code is read or sent. For a LoginAuthNavArgs subtype
        // other than phone or email it stays shown and no request is made.
        verifyDialog.show()

        // The !! throws if the fragment's binding is null, which happens after its view is gone.
        val code = (fragment.binding!! as OtpVerificationBinding).edOtp.text.toString()

        when (data) {
          is LoginAuthNavArgs.PhoneData -> {
            // For phone logins, a stored requestId takes precedence, and the phone number is used
            // only when it is null.
            if (fragment.requestId != null) {
              fragment.viewModel.verifyOtp(fragment.requestId!!, code)
            } else {
              fragment.viewModel.verifyOtp(data.phoneNumber, code)
            }
          }
          is LoginAuthNavArgs.EmailData -> {
            fragment.viewModel.verifyOtp(data.email, code)
          }
          else -> {}
        }
      }
    }
  }
}
