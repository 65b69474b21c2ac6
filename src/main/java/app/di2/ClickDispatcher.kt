/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, picking the handler
 * by the integer kind and casting owner and payload to the types that branch expects. Some
 * branches only forward to a static handler or to a callback on an adapter or view holder. Others
 * do the work inline: they build and send a chat message, post a cancel status and close a chat,
 * show a more-info bottom sheet, or navigate with a bundle. Branches share no state, and each
 * instance keeps the three constructor values for its whole lifetime. The creator must pass owner
 * and payload in the combination its kind casts to, or the click throws ClassCastException.
 */
package app.di2

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R

import app.binding.AppointmentPaymentBinding
import app.binding.ChatScreenBinding
import app.binding.ChatWithPractitionerBinding
import app.binding.FragmentApplyMyCouponBinding
import databinding.FragmentOndemandBinding
import databinding.FragmentOndemandRescheduleBinding
import app.binding.FragmentPackageGiftBinding
import app.binding.FragmentPaymentMethodBinding
import app.binding.MoreInfoBottomSheetBinding

import dev.quatavel.heal.domain.coupon.model.CouponQuery
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistory
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionSuccessUiData
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.features.applycoupon.ApplyCouponFragment
import dev.quatavel.heal.features.appointment.AttachmentLocalUriAdapter
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandAppointmentUiData
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandFragment
import dev.quatavel.heal.features.appointment.create.ondemand.paymentselection.PaymentMethodForOnDemandFragment
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.AppointmentPaymentMethodFragment
import dev.quatavel.heal.features.appointment.reschedule.ondemand.OnDemandRescheduleFragment
import dev.quatavel.heal.features.firestorechat.adapters.AttachmentAdapter
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistFragment
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.FragmentSheetClickListener
import dev.quatavel.heal.features.firestorechat.model.MessageData
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionFragment
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionSuccessfulFragment
import dev.quatavel.heal.features.home.belmedex.gift.HomeGiftSearchFragment
import dev.quatavel.heal.features.home.switchprofile.SwitchProfileAdapter

import kotlin.jvm.internal.Ref

import app.data.model.AdsModel
import events.OnDutyFamilyChat
import app.mellaza.BottomSheetDismissClickListener
import navigation.ondemand.ActionOnDemandToPaymentMethod
import app.ondemand.SpAdapter
import app.model.doctor.OnDemandGpDoctor
import app.model.doctor.OnDemandSpDoctor2
import dev.quatavel.heal.appbase.extensions.showToast
import app.nav.home2.GiftReceiverAdapter
import app.medical.SortedMedicalRecord
import app.nav.medicalrecord.MedicalRecordAdapter
import timber.log.Timber
import app.model.BelmeDex
import app.packages.PackageAdapter as BelmeDexAdapter
import adapter.ItemClickListener
import mypackage.adapter.PackageAdapter as BelmeDexListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.nav.subscription.SubscriptionHistoryAdapter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dev.quatavel.heal.helper.formatAmount

/**
 * Click listener shared by several screens; [kind] selects the handler and
 * [owner] and [payload] are the values that handler works on.
 */
class ClickDispatcher(
    val owner: Any,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * Every branch casts with as, so a wrong pairing fails only when the view is clicked, not when
     * the listener is built. The view parameter is used only by kinds 11 and 23.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 hands the AdsModel captured at construction to the adapter's onItemClick
                // callback.
                val adapter = owner as SliderImageAdapter
                val pkg = payload as AdsModel
                adapter.onItemClick.invoke(pkg)
            }

            // Kinds 1 and 2 only forward to static handlers. The argument order differs: kind 1
            // takes the binding first, kind 2 the holder first.
            1 -> ApplyCouponFragment.onApplyClicked(
                owner as FragmentApplyMyCouponBinding,
                payload as ApplyCouponFragment
            )

            2 -> AttachmentLocalUriAdapter.onClick(
                owner as AttachmentLocalUriAdapter.AttachmentViewHolder,
                payload as AttachmentLocalUriAdapter
            )

            3 -> {
                // Generic type arguments are erased at runtime, so only the raw adapter class is
                // checked by this cast.
                val adapter = owner as CommonBottomSheetAdapter<Any?, *>
                val holder = payload as CommonBottomSheetAdapter<*, *>.ItemViewHolder
                // bindingAdapterPosition is NO_POSITION (-1) while the holder is not bound to an
                // adapter item. Returning here keeps -1 from reaching getItemAt.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                // The position is read again on each use rather than kept in a local, so all three
                // reads return whatever the holder reports at that moment.
                val item = adapter.getItemAt(holder.bindingAdapterPosition)
                Timber.d("Click %d item %s", holder.bindingAdapterPosition, item.toString())
                adapter.onItemClicked(holder.bindingAdapterPosition, item)
            }

            4 -> {
                val binding = owner as FragmentOndemandBinding
                val frag = payload as OnDemandFragment
                // The norne-via text is copied only when the field is non-empty, so an empty field
                // leaves the fragment's earlier value untouched.
                if (binding.tvNorneVia.text.isNotEmpty()) {
                    frag.norneViaText = binding.tvNorneVia.text.toString()
                }
                // An empty time slot stops the flow with a toast, so onContinueClicked runs only
                // after a slot has been chosen.
                if (binding.tvTimeSlot.text.isEmpty()) {
                    frag.requireContext().showToast("Choose timeslot!")
                } else {
                    OnDemandFragment.onContinueClicked(binding, frag)
                }
            }

            5 -> {
                // In kinds 5 and 6 the doctor captured in payload goes to a lambda held by the
                // view holder, not by the adapter.
                val holder = owner as app.ondemand.SpecialistAdapter.SpecialistViewHolder
                holder.onClick.invoke(payload as OnDemandGpDoctor)
            }

            6 -> {
                val holder = owner as SpAdapter.ItemViewHolder
                holder.onClick.invoke(payload as OnDemandSpDoctor2)
            }

            // Kinds 7, 8 and 10 pass the fragment as owner and the binding as payload, the reverse
            // of kinds 1 and 4.
            7 -> PaymentMethodForOnDemandFragment.handleClick(
                owner as PaymentMethodForOnDemandFragment,
                payload as FragmentPaymentMethodBinding
            )

            8 -> AppointmentPaymentMethodFragment.handleClick(
                owner as AppointmentPaymentMethodFragment,
                payload as AppointmentPaymentBinding
            )

            // Ref.ObjectRef is Kotlin's box for a captured mutable local, so handleRefClick gets
            // the box itself rather than a value copied when the listener was made.
            9 -> OnDemandRescheduleFragment.handleRefClick(
                owner as Ref.ObjectRef<*>,
                payload as OnDemandRescheduleFragment
            )

            10 -> OnDemandRescheduleFragment.handleClick(
                owner as OnDemandRescheduleFragment,
                payload as FragmentOndemandRescheduleBinding
            )


            // Of the branches calling a static handler, this is the only one that also passes the
            // clicked view.
            11 -> AttachmentAdapter.FileViewHolder.openAttachment(
                owner as AttachmentAdapter.FileViewHolder,
                payload as AttachmentAdapter,
                view
            )

            12 -> {
                val adapter = owner as AttachmentAdapter
                val holder = payload as AttachmentAdapter.ImageViewHolder
                // Only the adapter position is sent, and the callback maps it to an item itself.
                adapter.onItemClick.invoke(holder.bindingAdapterPosition)
            }

            13 -> {
                val binding = owner as ChatWithPractitionerBinding
                val chatFragment = payload as ChatWithPractitionerActivity
                // Empty input is ignored. The check is on length only, so text made of spaces is
                // still sent.
                if (binding.etMessage.text.isEmpty()) return
                // With a null user, the nullable string concatenation gives "null null" for
                // senderBy, and the toString call gives "null" for senderUid.
                val messageData = MessageData(
                    senderBy = chatFragment.user?.userTitle + " " + chatFragment.user?.name,
                    message = binding.etMessage.text.toString(),
                    images = emptyList<String>(),
                    senderId = chatFragment.recipientIds,
                    senderUid = (chatFragment.user?.userId).toString(),
                    senderType = "patient",
                    senderImage = chatFragment.user?.userAvatar,
                    members = chatFragment.viewModel().members
                )
                // After reading etMessage, this branch does not change it.
                chatFragment.sendMessage(messageData)
            }

            14 -> {
                val frag = owner as ChatWithPractitionerActivity
                val dialog = payload as AlertDialog
                // The cancel status is posted before finish(), and finish() does not destroy the
                // activity at once, so the view model is still usable for this call. The dialog is
                // dismissed last.
                frag.viewModel().updateStatus(OnDutyFamilyChat(buyPackage = "cancel"))
                frag.finish()
                dialog.dismiss()
            }

            15 -> {
                val binding = owner as ChatWithPractitionerBinding
                // Kind 15 repeats kind 13 for the specialist activity, still reading input through
                // ChatWithPractitionerBinding.
                val chatFragment = payload as ChatWithSpecialistActivity
                if (binding.etMessage.text.isEmpty()) return
                val messageData = MessageData(
                    senderBy = chatFragment.user?.userTitle + " " + chatFragment.user?.name,
                    message = binding.etMessage.text.toString(),
                    images = emptyList<String>(),
                    senderId = chatFragment.recipientIds,
                    senderUid = (chatFragment.user?.userId).toString(),
                    senderType = "patient",
                    senderImage = chatFragment.user?.userAvatar,
                    members = chatFragment.viewModel().members
                )
                chatFragment.sendMessage(messageData)
            }

            16 -> {
                val frag = owner as ChatWithSpecialistActivity
                val dialog = payload as AlertDialog
                // Kind 16 mirrors kind 14 for the specialist activity.
                frag.viewModel().updateStatus(OnDutyFamilyChat(buyPackage = "cancel"))
                frag.finish()
                dialog.dismiss()
            }

            17 -> {
                val frag = owner as ChatWithSpecialistFragment
                val room = payload as MidWideChatRoom
                // Each click builds a new bottom sheet and inflates a new binding for it.
                val bottomSheetDialog = BottomSheetDialog(
                    frag.requireContext(),
                    R.style.UpdateProfileBottomSheetStyle
                )
                val view = MoreInfoBottomSheetBinding.inflate(frag.layoutInflater)
                bottomSheetDialog.setContentView(view.root)
                // The texts are set after show(), but both run in this click callback on the main
                // thread, so the values are in place before the sheet is first drawn.
                bottomSheetDialog.show()
                // A null price leaves the text null, which a TextView shows as empty.
                view.tvPrice.text = room.price?.let { it.toDouble().formatAmount() }
                // A null or empty title falls back to the channel name.
                view.tvTitle.text = if (room.title.isNullOrEmpty()) room.channelName else room.title
                // String templates print a null date as "null", giving for example "null - null".
                view.tvStartEndDate.text = "${room.startDate} - ${room.endDate}"
                view.ivClose.setOnClickListener(BottomSheetDismissClickListener(bottomSheetDialog, 4))
                view.btnClose.setOnClickListener(BottomSheetDismissClickListener(bottomSheetDialog, 5))

                view.btnRenewNow.setOnClickListener(FragmentSheetClickListener(bottomSheetDialog, frag))
            }

            18 -> {
                val binding = owner as ChatWithPractitionerBinding
                val chatFragment = payload as ChatWithSpecialistFragment
                // Kind 18 is the same message build as kinds 13 and 15, hosted in a fragment.
                if (binding.etMessage.text.isEmpty()) return
                val messageData = MessageData(
                    senderBy = chatFragment.user?.userTitle + " " + chatFragment.user?.name,
                    message = binding.etMessage.text.toString(),
                    images = emptyList<String>(),
                    senderId = chatFragment.recipientIds,
                    senderUid = (chatFragment.user?.userId).toString(),
                    senderType = "patient",
                    senderImage = chatFragment.user?.userAvatar,
                    members = chatFragment.viewModel().members
                )
                chatFragment.sendMessage(messageData)
            }

            19 -> {
                val frag = owner as ChatWithSpecialistFragment
                val dialog = payload as AlertDialog
                frag.viewModel().updateStatus(OnDutyFamilyChat(buyPackage = "cancel"))
                // A fragment cannot finish itself, so after the cancel status this branch pops the
                // back stack instead.
                frag.findNavController().popBackStack()
                dialog.dismiss()
            }

            20 -> {
                val bottomSheetDialog = owner as BottomSheetDialog
                val frag = payload as SubscriptionFragment
                // The sheet is dismissed before navigating, so it does not stay open over the
                // coupon screen.
                bottomSheetDialog.dismiss()
                val query =
                    CouponQuery("SUBSCRIPTION", null, null, null, frag.selectedPlan?.id, frag.navArgs.subscriptionData.chatRoomId)
                // bundleOf throws IllegalArgumentException for a value type Bundle cannot hold, so
                // CouponQuery must be a type it accepts. The destination must read it under this
                // same key.
                val bundle = bundleOf("coupon_query_key" to query)
                frag.findNavController()
                    .navigate(R.id.apply_coupon_nav_graph, bundle, null)
            }

            21 -> {
                val adapter = owner as SubscriptionHistoryAdapter
                adapter.onItemClick.invoke(payload as SubscriptionHistory)
            }

            22 -> {
                val frag = owner as SubscriptionSuccessfulFragment
                val chatRoom = payload as SubscriptionSuccessUiData
                val controller = frag.findNavController()
                // A null channel id becomes the string "null" here, not a missing argument.
                val chatChannelId = chatRoom.plan.chatChannelId.toString()
                val bundle = Bundle()
                bundle.putString("chatChannelId", chatChannelId)
                // The "chatChannelId" key must match the name the destination reads.
                controller.navigate(
                    R.id.action_subscriptionSuccessfulFragment_to_chatWithSpecialistFragment,
                    bundle,
                    null
                )
            }

            23 -> {
                val adapter = owner as ItemClickListener
                val holder = payload as RecyclerView.ViewHolder
                // Kind 23 is the general path: any ItemClickListener with any ViewHolder gets the
                // clicked view and the holder's current position.
                adapter.onItemClick(view, holder.bindingAdapterPosition)
            }

            24 -> {
                HomeGiftSearchFragment.handleClick(
                    owner as FragmentPackageGiftBinding,
                    payload as HomeGiftSearchFragment
                )
            }

            25 -> {
                val adapter = owner as GiftReceiverAdapter
                val holder = payload as GiftReceiverAdapter.ReceiverViewHolder
                // getOrNull returns null for NO_POSITION (-1) or for an index past the end after
                // the list shrank, so such a click is dropped instead of throwing.
                val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition) as GiftReceiver?
                if (item != null) {
                    adapter.onReceiverSelected.invoke(item)
                }
            }

            26 -> {
                val adapter = owner as BelmeDexAdapter
                val holder = payload as BelmeDexAdapter.PackageViewHolder
                // Kind 26 uses the same position-to-item lookup and null guard as kind 25.
                val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition) as BelmeDex?
                if (item != null) {
                    adapter.onItemClick.invoke(item)
                }
            }

            27 -> {
                val adapter = owner as ItemClickListener
                val holder = payload as SwitchProfileAdapter.SwitchProfileViewHolder
                // Kind 27 passes the holder's root view, not the clicked view, so the listener
                // gets the whole row even when a child was tapped.
                adapter.onItemClick(holder.binding.root, holder.bindingAdapterPosition)
            }

            28 -> {
                val adapter = owner as MedicalRecordAdapter
                val record = payload as SortedMedicalRecord
                // The record is fixed when the listener is created, not looked up by position, so
                // a rebound holder needs a new listener to report its new record.
                adapter.onItemClick.invoke(record)
            }

            else -> {
                // Any kind not matched above, including negative values and values over 28, lands
                // here and is cast to the package list adapter.
                val adapter = owner as BelmeDexListAdapter
                val belmeDex = payload as BelmeDex
                adapter.onItemClick.invoke(belmeDex)
            }
        }
    }
}
