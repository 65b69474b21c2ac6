/*
 * Shows the user's notifications in a paged list and turns a tap on one into navigation, an
 * activity launch or a dialog, chosen by the notification's type. The view model supplies the
 * paging data and the load states, and one adapter held by the fragment serves every view the
 * fragment creates. Message taps work in two steps: the click asks the view model for a
 * prerequisite chat, and the collector started in init opens the chat screen when that result
 * arrives. Load-state changes drive the progress bar, the empty and retry views, the header and a
 * one-time error message.
 */
package dev.quatavel.heal.features.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MultiLayoutBinding2 as MultiLayoutBinding
import app.binding.NotificationBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexExtra
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity
import dev.quatavel.heal.features.notification.common.NotificationSharedViewModel
import dev.quatavel.heal.notification.NotifyType
import app.nav.notification.NotificationToAppointmentDetailAction
import app.nav.notification.NotificationToCouponAction
import app.nav.notification.NotificationToMyPackageDetailAction
import app.nav.notification.NotificationToNewsAction
import app.nav.notification.NotificationToPharmacyDetailAction
import app.nav.notification.NotificationToPharmacyOrderAction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chat.paging.LoadStateFooterAdapter
import timber.log.Timber
import util.showMessage

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment<NotificationBinding>() {

    private val viewModel: NotificationSharedViewModel by viewModels()

    /**
     * Built once for each fragment instance, so it outlives each view; the click lambda compares
     * model.type with each NotifyType value in turn, and a type that matches none of the branches
     * does nothing.
     */
    val pagingAdapter by lazy {
        NotificationPagingAdapter { model ->
            val notificationType = model.type
            val deepLink = model.deepLink
            when {
                // Branches that call deepLink.toLong() throw NumberFormatException when the deep
                // link is not a plain number, so those types need numeric deep links.
                notificationType == NotifyType.APPOINTMENT.value -> {
                    findNavController()
                        .navigate(NotificationToAppointmentDetailAction(deepLink.toLong()))
                }
                // Nothing opens here; the chat screen starts later, when the view model emits on
                // prerequisiteChat and the collector in init receives it.
                notificationType == NotifyType.MESSAGE.value -> {
                    viewModel.getPrerequisiteChat(chatId = deepLink)
                }
                notificationType == NotifyType.PHARMACY_ORDER.value || notificationType == NotifyType.PHARMACY_READY.value -> {
                    Timber.d("Data %b %s ", model.hasOrder, deepLink.toLong())
                    // hasOrder decides the screen: true opens the pharmacy detail and false opens
                    // the pharmacy order screen, and both get the same numeric id.
                    val direction =
                        if (model.hasOrder) NotificationToPharmacyDetailAction(deepLink.toLong())
                        else NotificationToPharmacyOrderAction(deepLink.toLong())
                    findNavController().navigate(direction)
                }
                notificationType == NotifyType.HEALTH_NEWS.value -> {
                    // An empty deep link is passed on as null, not as an empty string.
                    findNavController()
                        .navigate(
                            NotificationToNewsAction(
                                deepLink.takeIf { it.isNotEmpty() }
                            )
                        )
                }

                notificationType == NotifyType.SUPPORT_MESSAGE.value -> {
                    // While the view model reports isLoading, this shows the buy-chat dialog and
                    // does not start the chat activity.
                    if (viewModel.isLoading) {
                        val dialogView = MultiLayoutBinding.inflateBuyChatDialog(layoutInflater)
                        val builder = MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.AlertDialogStyle
                        ).apply {
                            setView(dialogView.root)
                            // The dialog can't be dismissed from outside, so only its two views
                            // close it.
                            setCancelable(false)
                        }
                        val alertDialog = builder.create()
                        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                        dialogView.secondView.setOnClickListener {
                            alertDialog.dismiss()
                        }

                        // The first view also leaves the notifications screen for the purchased
                        // package history after it closes the dialog.
                        dialogView.firstView.setOnClickListener {
                            alertDialog.dismiss()
                            findNavController()
                                .navigate(R.id.action_notificationFragment_to_purchased_history_package)
                        }
                        alertDialog.show()
                    } else {
                        startActivity(
                            ChatWithPractitionerActivity.createIntent(requireContext(), null)
                        )
                    }
                }

                notificationType == NotifyType.MEDICAL_RECORD.value -> {
                    findNavController()
                        .navigate(R.id.medical_record_nav_graph)
                }
                notificationType == NotifyType.COUPON.value -> {
                    findNavController()
                        .navigate(NotificationToCouponAction(deepLink.toLong()))
                }
                notificationType == NotifyType.PAYMENT.value -> {
                    // With a purchase package id, the deep link becomes the package id in
                    // PackageDetailQueryParam. Without one, the same deep link is read as an
                    // appointment id.
                    if (model.purchasePackageId != null) {
                        findNavController()
                            .navigate(
                                NotificationToMyPackageDetailAction(
                                    PackageDetailQueryParam(
                                        deepLink.toLong(),
                                        model.purchasePackageId,
                                        null
                                    )
                                )
                            )

                    } else {
                        findNavController()
                            .navigate(NotificationToAppointmentDetailAction(deepLink.toLong()))
                    }
                }
                notificationType == NotifyType.FAMILY_MEMBER.value -> {
                    findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_notificationFragment_to_personal_profile_nav_graph))
                }
            }
        }
    }


    init {
        // Runs for the fragment's lifecycle, not the view's, so the prerequisite chat can arrive
        // and open the chat even between views. Null emissions are skipped.
        lifecycleScope.launchWhenCreated {
            viewModel.prerequisiteChat.collect { entity ->
                entity?.let {
                    // The prerequisite chat id is turned into a string through the template, since
                    // the extra takes the chat id as text.
                    val chatArgument = VelnoRexExtra(
                        doctorName = entity.doctorName,
                        chatId = "${entity.prerequisiteChatId}",
                        activate = entity.activate,
                        null
                    )

                    startActivity(VelnoRexActivity.newIntent(requireContext(), chatArgument))
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            val pageData = viewModel.pagingDataFlow
            // The header and footer are separate adapters, but both retry the same pager.
            val header = LoadStateFooterAdapter { pagingAdapter.retry() }
            val footer = LoadStateFooterAdapter { pagingAdapter.retry() }
            rvNotification.layoutManager = LinearLayoutManager(requireContext())
            rvNotification.adapter = pagingAdapter.withLoadStateHeaderAndFooter(
                header = header,
                footer = footer
            )
            ivRetry.setOnClickListener { pagingAdapter.refresh() }
            // collectLatest cancels a pending submitData when newer paging data arrives, so only
            // the latest generation is shown.
            viewLifecycleOwner.lifecycleScope.launch {
                pageData.collectLatest { data ->
                    pagingAdapter.submitData(data)
                    Timber.d("update${pagingAdapter.itemCount}")

                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Local to this collector, so each new view starts with no remembered error and
                // can show a still-set error once again.
                var lastShownError: Throwable? = null
                pagingAdapter.loadStateFlow
                    .collect { loadState ->

                        // A mediator refresh error goes to the header only while items are shown
                        header.loadState = loadState.mediator?.refresh
                            ?.takeIf { it is LoadState.Error && pagingAdapter.itemCount > 0 }
                            ?: loadState.prepend

                        // Uses the combined refresh state. A finished refresh with zero items
                        // shows the empty label.
                        val isListEmpty =
                            loadState.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0

                        tvEmptyList.isVisible = isListEmpty

                        // Either source or mediator refresh being NotLoading is enough. For
                        // example, mediator Loading with source NotLoading keeps the list visible
                        // while the progress bar also shows.
                        rvNotification.isVisible =
                            loadState.source.refresh is LoadState.NotLoading || loadState.mediator?.refresh is LoadState.NotLoading

                        progressBar.isVisible =
                            loadState.mediator?.refresh is LoadState.Loading

                        // The full-screen retry shows only when nothing is cached to display. Once
                        // items are shown, a mediator refresh error goes to the header instead.
                        ivRetry.isVisible =
                            loadState.mediator?.refresh is LoadState.Error && pagingAdapter.itemCount == 0

                        // Must follow the ivRetry assignment, since it copies the visibility set
                        // just above.
                        tvRetryLabel.isVisible = ivRetry.isVisible

                        // Shows the first append or prepend error found, source states before
                        // combined ones. It shows once for each distinct error, not on every later
                        // emission while that error is still set.
                        val error = loadState.source.append as? LoadState.Error
                            ?: loadState.source.prepend as? LoadState.Error
                            ?: loadState.append as? LoadState.Error
                            ?: loadState.prepend as? LoadState.Error

                        // Compared by identity. The same error object on later emissions is
                        // skipped, but an equal yet new Throwable still shows.
                        error?.takeIf { it.error !== lastShownError }?.let {
                            val context = requireContext()
                            context.showMessage(
                                "\ud83d\ude28 Wooops ${viewModel.exceptionToStringMapper.map(it.error)}"
                            )

                        }
                        // Set to null whenever no error is found, so if the same error object
                        // appears again after clearing, it shows again.
                        lastShownError = error?.error
                        Timber.d(
                            "${pagingAdapter.itemCount}: ${loadState.source} CheckState"
                        )

                    }
            }
            // Tapping the title asks the view model for notifications directly, outside the paging
            // flow.
            tvTitle.setOnClickListener {
                val dummyText = ""
                viewModel.getNotification(dummyText)
            }
        }

    }

    /**
     * pagingAdapter belongs to the fragment and outlives this view, so the RecyclerView is
     * detached from it before the view is torn down.
     */
    override fun onDestroyView() {
        binding.rvNotification.adapter = null
        super.onDestroyView()
    }

    /**
     * Inflates the notification layout binding that onViewCreated uses through binding.
     */
    override fun createBinding(inflater: LayoutInflater): NotificationBinding {

        return NotificationBinding.inflate(inflater)
    }

}
