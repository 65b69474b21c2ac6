package dev.quatavel.heal.features.home.chatlist

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.punhlaing.healapp.R
import converter.AppSettingsNavigator
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistFragment
import dev.quatavel.heal.features.firestorechat.model.MessageData
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import app.chat2.MidWideChatAdapter
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionFragment
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexExtra
import dev.quatavel.heal.network.exception.NetworkException
import testing.AppRun
import android.view.Gravity
import android.widget.LinearLayout
import dev.quatavel.heal.features.firestorechat.model.Attachment
import dev.quatavel.heal.features.firestorechat.photoview.ImagePagerActivity
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionHistoryDetailFragment
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionHistoryFragment
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionSuccessfulFragment
import dev.quatavel.heal.features.payment.PackagePaymentWebViewActivity
import dev.quatavel.heal.webview.WebViewActivity
import timber.log.Timber
import testing.screen
import com.google.android.material.tabs.TabLayout
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailFragment
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import dev.quatavel.heal.features.home.chatlist.subscription.NewChatListFragment
import dev.quatavel.heal.features.mypackage.search.MyPackageSelectDateSheetFragment
import androidx.navigation.fragment.NavHostFragment
import dev.quatavel.heal.features.home.HomeFragment
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistViewModel
import androidx.lifecycle.ViewModelProvider
import dev.quatavel.heal.features.applycoupon.ApplyCouponFragment
import dev.quatavel.heal.domain.coupon.model.CouponQuery

/** The chat hub, the on-duty and specialist chats, their attachments and the channel subscription it opens, in the running app on the local backend and the chat store. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    private val run = AppRun()

    @After
    fun stop() {
        // Lets the screens' messages time out: snackbars share one manager across tests.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        run.stop()
    }

    /** Signs in and opens the chat hub (the chat graph's start) from home's chat card. */
    private fun hub(): NavHostActivity {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        host.screen.requireView().findViewById<View>(R.id.card_chatting).performClick()
        run.await { host.screen as? NewChatListFragment }
        return host
    }

    /** The signed-in patient's call to the backend, as the app's data sources make it. */
    private fun call(path: String, body: String? = null, type: String = "application/json"): JSONObject {
        val token = UserDataStoreProviderImpl(run.context, AppSettingsNavigator()).getAuthToken()
        val request = Request.Builder().url(run.backend.baseUrl() + path).header("Authorization", "Bearer $token")
            .apply { if (body != null) post(body.toRequestBody(type.toMediaType())) }.build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun theHubsMyChannelsTabListsThePatientsChatsAndAChatOpensTheOnDutyChat() {
        val host = hub()
        val tab = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it is MyChannelFragment } }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_chat_list)
        // The list shows once the patient's chats from the backend are in (the header row and a loading footer come first).
        run.await { list.takeIf { it.visibility == View.VISIBLE } }

        // Its channels are the patient's subscriptions: not the channel Discover offers, which the patient has none to.
        val discover = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it is DiscoverChatListFragment } as DiscoverChatListFragment? }
        run.await { (tab as MyChannelFragment).viewModel.midWideChatRooms.value as? app.result2.Resource.Success }
        run.await { discover.midWideAndSupportChatAdapter.currentList.firstOrNull() }
        assertEquals(0, (tab as MyChannelFragment).midWideAndSupportChatAdapter.currentList.size)
        // Opening the hub and its tabs puts up no dialog: the trial activation's loading dialog shows only while it loads.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        host.screen.requireView().findViewById<TabLayout>(R.id.tab_pharmacy).getTabAt(2)!!.select()
        run.await { host.screen.childFragmentManager.fragments.firstOrNull { it is VelnoRexListFragment && it.view != null } }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        tap(list, 1)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ChatWithPractitionerActivity::class.java.name, started.component!!.className)
        // With no room open yet, the on-duty chat offers to start a conversation.
        val controller = Robolectric.buildActivity(ChatWithPractitionerActivity::class.java, started).setup()
        run.await { controller.get().viewBinding.btnStartConversation.takeIf { it.isShown } }
        controller.pause().stop().destroy()
    }

    /** Opens a room for the patient (user 101) as the on-duty queue and its auto-accept do; returns it. */
    /** Opens the on-duty chat with no room and taps its start, which queues the patient. */
    private fun startOnDutyChat(): ActivityController<ChatWithPractitionerActivity> {
        val controller = Robolectric.buildActivity(ChatWithPractitionerActivity::class.java,
            ChatWithPractitionerActivity.createIntent(run.context, null)).setup()
        run.await { controller.get().viewBinding.btnStartConversation.takeIf { it.isShown } }.performClick()
        return controller
    }

    private fun openRoom(): JSONObject {
        call("api/chat_queue", """{"client_user_id":101,"patient_id":1}""")
        call("api/chat_queue/auto-accept", "chat_queue_id=queue-1&patient_id=1", "application/x-www-form-urlencoded")
        return call("api/chat/available-room?client_user_id=101").getJSONObject("data")
    }

    @Test
    fun aMessageSentInTheOpenOnDutyChatIsStoredAndShown() {
        run.signIn()
        val room = openRoom()
        val controller = Robolectric.buildActivity(ChatWithPractitionerActivity::class.java,
            ChatWithPractitionerActivity.createIntent(run.context, null)).setup()
        val chat = controller.get()
        // The room is open (its patient is the sender of what is sent here) and takes input.
        assertEquals(room.getString("client_user_id"), run.await { chat.recipientIds })
        assertTrue(chat.viewBinding.layoutChatInput.isShown)
        chat.viewBinding.etMessage.setText("I have a fever")
        chat.viewBinding.ivSend.performClick()

        val messages = FirebaseFirestore.getInstance().collection("doctor_chat").document(room.getString("chat_room_id")).collection("messages")
        val sent = run.await { messages.get().result.documents.firstOrNull { it.getString("message") == "I have a fever" } }
        // Sent by the patient (user 101): shown as the patient's own, on the right.
        assertEquals("101", sent.getString("senderId"))
        run.await { chat.velnoRexAdapter.itemCount.takeIf { it >= 1 } }
        assertFalse(chat.viewBinding.ivNoData.visibility == View.VISIBLE) // the room opened empty: its "no messages" image goes
        val list = chat.viewBinding.rvChatting.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_message)?.text.toString() == "I have a fever" }
        assertEquals(Gravity.END, (row.findViewById<View>(R.id.ll_message).layoutParams as LinearLayout.LayoutParams).gravity)
        // The doctor is told of it in the room's channel.
        val notice = run.await { call("_local/chat-notifications").getJSONArray("data").let { a -> (0 until a.length()).map(a::getJSONObject) }.firstOrNull() }
        assertEquals(room.getString("chat_room_id"), notice.getString("channel"))
        assertEquals("I have a fever", notice.getString("message"))
        controller.pause().stop().destroy()
    }

    @Test
    fun startingAConversationWaitsInTheOnDutyQueueAgainOnReturnTheAutoAcceptOpensARoomAndTheDoctorsEndClosesIt() {
        run.signIn()
        val first = startOnDutyChat()
        // While queued the patient is asked to wait.
        run.await { ChatWithPractitionerActivity.getFindingDoctorDialog(first.get()).takeIf { it.isShowing } }
        val entry = run.await { FirebaseFirestore.getInstance().collection("chat_queues").get().result.documents.firstOrNull { it.getString("status") == "pending" } }
        // The patient leaves once the entry is kept as the current queue, and comes back: the entry is found again and waited on.
        run.await { first.get().currentChatQueue?.takeIf { it.value == entry.id } }
        first.pause().stop().destroy()
        val controller = Robolectric.buildActivity(ChatWithPractitionerActivity::class.java,
            ChatWithPractitionerActivity.createIntent(run.context, null)).setup()
        val chat = controller.get()
        val waiting = run.await { ChatWithPractitionerActivity.getFindingDoctorDialog(chat).takeIf { it.isShowing } }
        // Once the backend holds the patient's waiting queue, the 30 s auto-accept has it accepted: a room with the on-duty doctor opens.
        run.await { call("api/chat_queue/change/status", """{"status":"waiting","patient_id":1}""").optJSONObject("data") }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30))
        val room = run.await { call("api/chat/available-room?client_user_id=101").optJSONObject("data") }
        entry.reference.update("status", "accepted") // the server's write into the queue entry
        assertEquals(room.getString("client_user_id"), run.await { chat.recipientIds })
        assertFalse(waiting.isShowing)

        // The doctor closes the room: the open chat tells the patient it has ended, and OK leaves the dialog.
        FirebaseFirestore.getInstance().collection("doctor_chat").document(room.getString("chat_room_id")).set(mapOf("chatRoomStatus" to "CLOSED"))
        val ended = run.await { ChatWithPractitionerActivity.getChatEndDialog(chat).takeIf { it.isShowing } }
        ended.findViewById<View>(R.id.btn_action)!!.performClick()
        run.await { ended.takeIf { !it.isShowing } }
        controller.pause().stop().destroy()
    }

    @Test
    fun theWaitingDialogsCancelLeavesTheOnDutyQueue() {
        run.signIn()
        val controller = startOnDutyChat()
        val chat = controller.get()
        val waiting = run.await { ChatWithPractitionerActivity.getFindingDoctorDialog(chat).takeIf { it.isShowing } }
        // The queue's data store holds a blank id until the new entry's id is kept: cancel once the entry is the current queue.
        val entry = run.await { chat.currentChatQueue?.takeIf { it.value.isNotEmpty() } }
        waiting.findViewById<View>(R.id.btn_action)!!.performClick()
        // The entry is marked cancelled, the dialog closes and the start is offered again.
        run.await { FirebaseFirestore.getInstance().collection("chat_queues").document(entry.value).get().result.takeIf { it.getString("status") == "cancelled" } }
        run.await { chat.viewBinding.btnStartConversation.takeIf { it.isShown } }
        assertFalse(waiting.isShowing)
        controller.pause().stop().destroy()
    }

    @Test
    fun aQueueEntryChangedAfterTheOnDutyChatIsLeftNoLongerReachesIt() {
        run.signIn()
        val controller = startOnDutyChat()
        val chat = controller.get()
        // The patient waits on the new entry, whose status the screen follows, and leaves.
        val entry = run.await { chat.currentChatQueue?.takeIf { it.value.isNotEmpty() } }
        run.await { chat.chatQueueFlow.value.value?.takeIf { it.status == "pending" } }
        controller.pause().stop().destroy()
        // The server's later write into the entry no longer reaches the gone screen.
        FirebaseFirestore.getInstance().collection("chat_queues").document(entry.value).update("status", "accepted")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("pending", chat.chatQueueFlow.value.value?.status)
    }

    @Test
    fun aMessageSentInTheSpecialistChatIsStoredAndTheDoctorsReplyWithItsFilesReachesTheOpenChat() {
        val host = hub()
        host.navController.navigate(R.id.chatWithSpecialistFragment, bundleOf("chatChannelId" to "1"))
        val chat = run.await { host.screen as? ChatWithSpecialistFragment }
        // With no room in the channel yet, starting a conversation opens one with the channel's on-duty specialist.
        val start = run.await { chat.requireView().findViewById<View>(R.id.btn_start_conversation).takeIf { it.isShown } }
        assertFalse(chat.requireView().findViewById<View>(R.id.cpi).isShown) // the channel is known: no spinner beside the start
        start.performClick()
        val room = run.await { call("api/chat/available-room?client_user_id=101&chat_channel_id=1").optJSONObject("data") }
        assertEquals("201", room.getString("agent_id"))
        assertEquals(room.getString("client_user_id"), run.await { chat.recipientIds })
        val messages = FirebaseFirestore.getInstance().collection("doctor_chat").document(room.getString("chat_room_id")).collection("messages")
        // More messages than the screen holds: after the send the list shows the newest (its position 0, at the bottom), not the oldest.
        repeat(12) { messages.add(MessageData(message = "Hello $it", senderId = room.getString("agent_id"))) }
        run.await { chat.chatAdapter.itemCount.takeIf { it == 12 } }
        chat.requireView().findViewById<EditText>(R.id.et_message).setText("I have a rash")
        chat.requireView().findViewById<View>(R.id.iv_send).performClick()

        run.await { messages.get().result.documents.firstOrNull { it.getString("message") == "I have a rash" } }
        val sent = chat.requireView().findViewById<RecyclerView>(R.id.rv_chatting)
        run.await { sent.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_message)?.text?.toString()
            ?.takeIf { it == "I have a rash" && (sent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 } }
        val photo = run.backend.baseUrl() + "files/chat/rash.jpg"
        val report = run.backend.baseUrl() + "files/chat/report.pdf"
        messages.add(MessageData(message = "Please send a photo", senderId = room.getString("agent_id"),
            attachments = listOf(Attachment("image", photo, "rash.jpg"), Attachment("application", report, "report.pdf"))))
        run.await { chat.chatAdapter.itemCount.takeIf { it >= 14 } }
        assertFalse(chat.requireView().findViewById<View>(R.id.iv_no_data).visibility == View.VISIBLE) // nor here, where it also opened empty

        // The reply's photo opens in the photo pager, its file in the web view.
        val list = chat.requireView().findViewById<RecyclerView>(R.id.rv_chatting).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val files = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.rv_attachment) }
            .first { (it.adapter?.itemCount ?: 0) == 2 }
        tap(files, 0)
        val pager = shadowOf(host).nextStartedActivity
        assertEquals(ImagePagerActivity::class.java.name, pager.component!!.className)
        assertEquals(listOf(photo, report), pager.getStringArrayListExtra("extra_images"))
        tap(files, 1)
        val page = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("extra_web_url")!!.endsWith(report))

        // The plan's "Renew now" opens the subscription; Back returns to the live room: its input, no spinner, the doctor's next message once.
        chat.requireView().findViewById<View>(R.id.ib_info).apply { assertTrue(isShown) }.performClick()
        run.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_renew_now) }.performClick()
        run.await { host.screen as? SubscriptionFragment }
        host.onBackPressedDispatcher.onBackPressed()
        run.await { chat.view?.findViewById<View>(R.id.layout_chat_input)?.takeIf { it.isShown } }
        messages.add(MessageData(message = "It looks better", senderId = room.getString("agent_id")))
        val shown = chat.requireView().findViewById<RecyclerView>(R.id.rv_chatting)
        run.await { shown.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<TextView>(R.id.tv_message)?.text?.toString()?.takeIf { it == "It looks better" } }
        assertEquals(15, chat.chatAdapter.itemCount)
        assertFalse(chat.requireView().findViewById<View>(R.id.cpi).isShown)
    }

    @Test
    fun withNoSpecialistOfTheChannelOnDutyTheSpecialistChatsStartIsRefusedInTheNoStaffDialog() {
        val host = hub()
        call("_local/doctors/1/support-chat", "enable=false", "application/x-www-form-urlencoded") // the channel's only on-duty specialist leaves
        host.navController.navigate(R.id.chatWithSpecialistFragment, bundleOf("chatChannelId" to "1"))
        val chat = run.await { host.screen as? ChatWithSpecialistFragment }
        run.await { chat.requireView().findViewById<View>(R.id.btn_start_conversation).takeIf { it.isShown } }.performClick()
        val told = run.await { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.btn_ok) != null } }
        assertEquals("No medical staffs for today duty. Please try again. Thanks.", told.findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun theOnDutyChatsBuyPackageLeadsFromTheHubToTheSalePackages() {
        val host = hub()
        val tab = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it is MyChannelFragment } }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_chat_list)
        run.await { list.takeIf { it.visibility == View.VISIBLE } }
        tap(list, 1)
        val started = shadowOf(host).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(ChatWithPractitionerActivity::class.java, started.intent).setup()
        // The chat's "buy chat package" closes it with its result, which the hub's tab receives.
        controller.get().viewBinding.buyPackageView.performClick()
        shadowOf(host).receiveResult(started.intent, shadowOf(controller.get()).resultCode, null)
        run.await { host.navController.currentDestination?.parent?.takeIf { it.id == R.id.sale_package_nav_graph } }
        controller.pause().stop().destroy()
    }

    @Test
    fun anAppointmentChatDoesNotOpenForAnotherPatient() {
        FirebaseFirestore.getInstance().collection("teleconsultation_chats").document("1").collection("messages")
            .add(MessageData(message = "Your results are ready", senderId = "201"))
        run.signIn("9420000002") // appointment chat 1 is patient 1's
        val refusals = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let(refusals::add) }
        }
        Timber.plant(tree)
        val controller = Robolectric.buildActivity(VelnoRexActivity::class.java,
            VelnoRexActivity.newIntent(run.context, VelnoRexExtra("Dr Min Min", "1", true, 1L))).setup()
        // Once the backend has refused the chat to this patient, the screen shows neither its messages nor the input.
        run.await { refusals.firstOrNull { it is NetworkException && it.errorCode == 404 } }
        Timber.uproot(tree)
        assertEquals(0, controller.get().chatAdapter.itemCount)
        assertFalse(controller.get().binding.layoutChatInput.isShown)
        controller.pause().stop().destroy()
    }

    /** Lays [list] out and taps its row at [position], as a finger does (a click, or a touch where rows are selected). */
    private fun tap(list: RecyclerView, position: Int, touch: Boolean = false) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (!touch) return row.performClick().let {}
        val t = SystemClock.uptimeMillis()
        val (x, y) = row.left + 1f to row.top + row.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
    }

    @Test
    fun aChannelSubscriptionBoughtFromTheHubIsPaidOnItsPaymentPageAndThenListedInTheHistory() {
        val host = hub()
        val discover = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it is DiscoverChatListFragment } }
        val channels = discover.requireView().findViewById<RecyclerView>(R.id.rv_mid_wife)
        run.await { (channels.adapter as MidWideChatAdapter).currentList.firstOrNull() as MidWideChatRoom? }
        // The patient has no subscription to the channel: its row, with the channel's subtitle, opens the channel's subscription.
        channels.measure(0, 0)
        channels.layout(0, 0, 1000, 2000)
        val channel = channels.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Text chat", channel.findViewById<TextView>(R.id.tv_subtitle).text.toString())
        channel.findViewById<View>(R.id.layout_support).performClick()
        val screen = run.await { host.screen as? SubscriptionFragment }
        assertEquals("Ask a doctor", screen.requireView().findViewById<TextView>(R.id.tv_chat_title).text.toString())

        tap(screen.requireView().findViewById(R.id.rv_subscription_plan), 0, touch = true)
        screen.requireView().findViewById<View>(R.id.btn_buy_now).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        tap(sheet.findViewById(R.id.rv_payment_method), 0, touch = true)
        sheet.findViewById<View>(R.id.btn_buy_now).performClick()

        // The order is placed and its payment page opens; while it is unpaid the channel has no valid subscription.
        val page = run.await { shadowOf(host).nextStartedActivityForResult }
        assertEquals(PackagePaymentWebViewActivity::class.java.name, page.intent.component!!.className)
        assertFalse(sheet.isShowing)
        assertTrue(call("api/chat/channel-detail?chat_channel_id=1&user_id=101").getJSONObject("data").isNull("is_valid"))
        assertEquals(0, call("api/chat/subscriptions?user_id=101").getJSONArray("data").length())
        // Paid there, the page returns: the success screen shows the channel.
        val link = page.intent.getStringExtra(PackagePaymentWebViewActivity.EXTRA_PAYMENT_URL)!!
        OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "_local/payments/" + link.substringAfterLast('/') + "/paid")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        shadowOf(host).receiveResult(page.intent, 1000, null)
        val success = run.await { host.screen as? SubscriptionSuccessfulFragment }
        assertEquals("Ask a doctor", success.requireView().findViewById<TextView>(R.id.tv_chat_channel).text.toString())

        // The history lists the subscription; its detail shows the payment.
        host.navController.navigate(R.id.subscriptionHistoryFragment)
        val history = run.await { host.screen as? SubscriptionHistoryFragment }
        val rows = history.requireView().findViewById<RecyclerView>(R.id.rv_subscription_history)
        run.await { rows.adapter?.itemCount?.takeIf { it == 1 } }
        // Its date filter opens the date sheet: a range (as the range sheet hands it back) before today lists nothing,
        // "Last month" the subscription bought today.
        history.requireView().findViewById<View>(R.id.tv_date_filter).performClick()
        val sheets = host.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager
        val first = run.await { sheets.fragments.firstOrNull { it is MyPackageSelectDateSheetFragment } }
        sheets.setFragmentResult("dateRange", bundleOf("from" to "2000-01-01", "to" to "2000-01-31"))
        run.await { rows.adapter?.itemCount?.takeIf { it == 0 } }
        run.await { host.navController.currentDestination?.takeIf { it.id == R.id.subscriptionHistoryFragment } }
        history.requireView().findViewById<View>(R.id.tv_date_filter).performClick()
        run.await { (sheets.fragments.firstOrNull { it is MyPackageSelectDateSheetFragment && it !== first } as MyPackageSelectDateSheetFragment?)?.itemAdapter?.selectionTracker }.select(1L)
        run.await { rows.adapter?.itemCount?.takeIf { it == 1 } }
        run.await { host.navController.currentDestination?.takeIf { it.id == R.id.subscriptionHistoryFragment } }
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        assertEquals("Ask a doctor", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(rows, 0)
        val detail = run.await { host.screen as? SubscriptionHistoryDetailFragment }
        val transaction = run.await { detail.binding.layoutPaymentDetail.tvTransactionId.text.toString().takeIf { it.isNotEmpty() } }
        assertTrue(transaction, transaction.startsWith("TX-"))
        assertEquals("Ask a doctor", detail.binding.tvChatChannel.text.toString())
    }

    @Test
    fun anAppointmentChatRowShowsItsLastMessageAndOpensTheAppointmentsChat() {
        FirebaseFirestore.getInstance().collection("teleconsultation_chats").document("1").collection("messages")
            .add(MessageData(message = "Your results are ready", senderId = "201"))
        val host = hub()
        host.screen.requireView().findViewById<TabLayout>(R.id.tab_pharmacy).getTabAt(2)!!.select()
        val tab = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it is VelnoRexListFragment && it.view != null } }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_chat_list)
        // The row of chat 1 (after the header row) shows the chat's last message from the chat store.
        run.await {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_last_message)?.text?.toString()
                ?.takeIf { it == "Your results are ready" }
        }
        tap(list, 1)
        assertEquals(VelnoRexActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFamilyChatTrialTakenFromTheDiscoverTabIsTheSignedInPatients() {
        val host = hub()
        val discover = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it is DiscoverChatListFragment && it.view != null } }
        discover.requireView().findViewById<View>(R.id.layout_support_chat).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_buy_package).performClick()
        run.await { call("api/family-chat/trial?package_id=1").getJSONArray("data").getJSONObject(0).takeIf { it.getLong("chat_package_activated") == 1L } }
        // The loading dialog the activation put up goes on its answer (the trial's own dialog may follow).
        run.await { (discover as DiscoverChatListFragment).viewModel.activationState.value as? app.result2.Resource.Success }
        val loading = run.context.getString(R.string.lbl_loading)
        run.await { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == loading }.takeIf { it } }
    }

    @Test
    fun anAppointmentsChatOpensFromItsDetailWithTheInput() {
        run.signIn()
        val host = run.open(R.id.navigation_book_page)
        host.navController.navigate(R.id.appointment_detail_nav_graph, bundleOf("appointmentId" to 1L, "appointmentTabType" to AppointmentTabType.Upcoming))
        val detail = run.await { host.screen as? AppointmentDetailFragment }
        run.await { detail.binding.tvDate.text.toString().takeIf { it.isNotEmpty() } }
        detail.requireView().findViewById<View>(R.id.fab_chat).performClick()
        val started = run.await { shadowOf(host).nextStartedActivity }
        assertEquals(VelnoRexActivity::class.java.name, started.component!!.className)
        // The backend knows the appointment's chat: the chat opens with its input.
        val controller = Robolectric.buildActivity(VelnoRexActivity::class.java, started).setup()
        run.await { controller.get().binding.layoutChatInput.takeIf { it.isShown } }
        // A file picked and sent while a text is typed but not sent: the file's message is stored, the text stays in the input.
        val chat = controller.get()
        shadowOf(chat.application).grantPermissions(*chat.permissions.value)
        chat.binding.etMessage.setText("See you at ten")
        chat.binding.ibFile.performClick()
        val file = java.io.File(chat.cacheDir, "report.pdf").apply { writeBytes(byteArrayOf(37, 80, 68, 70)) }
        shadowOf(chat).receiveResult(run.await { shadowOf(chat).nextStartedActivityForResult }.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(file)))
        run.await { chat.chatAdapter.itemCount.takeIf { it > 0 } }
        assertEquals("See you at ten", chat.binding.etMessage.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun withNoDoctorOnDutyTheAutoAcceptEndsTheWaitAndTellsThePatientSo() {
        run.signIn()
        call("_local/doctors/1/support-chat", "enable=false", "application/x-www-form-urlencoded") // the only on-duty doctor leaves
        val controller = startOnDutyChat()
        val chat = controller.get()
        val waiting = run.await { ChatWithPractitionerActivity.getFindingDoctorDialog(chat).takeIf { it.isShowing } }
        run.await { call("api/chat_queue/change/status", """{"status":"waiting","patient_id":1}""").optJSONObject("data") }
        // Once its 30 s pass, the auto-accept finds no doctor: the wait ends and the patient is told, and can't start again.
        val told = run.await {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.btn_ok) != null }
        }
        assertEquals("No available doctors for today duty. Please try again. Thanks.", told.findViewById<TextView>(R.id.tv_message).text.toString())
        assertFalse(waiting.isShowing)
        assertFalse(chat.viewBinding.btnStartConversation.isEnabled)
        controller.pause().stop().destroy()
    }

    @Test
    fun theSubscriptionsPaymentSheetOffersCouponsAndItsBackReturnsToTheHub() {
        val host = hub()
        val discover = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it is DiscoverChatListFragment } }
        val channels = discover.requireView().findViewById<RecyclerView>(R.id.rv_mid_wife)
        run.await { (channels.adapter as MidWideChatAdapter).currentList.firstOrNull() as MidWideChatRoom? }
        channels.measure(0, 0)
        channels.layout(0, 0, 1000, 2000)
        channels.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_support).performClick()
        val screen = run.await { host.screen as? SubscriptionFragment }
        // The payment sheet's coupon card opens the coupons for a subscription.
        screen.requireView().findViewById<View>(R.id.btn_buy_now).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.card_apply_coupon_code).performClick()
        val coupons = run.await { host.screen as? ApplyCouponFragment }
        assertEquals("SUBSCRIPTION", (coupons.requireArguments().getSerializable("coupon_query_key") as CouponQuery).type)
        host.navController.popBackStack()
        // The subscription's back returns to the hub; the app stays open.
        run.await { host.screen as? SubscriptionFragment }!!.requireView().findViewById<View>(R.id.ib_back).performClick()
        run.await { host.screen as? NewChatListFragment }
        assertFalse(host.isFinishing)
    }

    /** Nothing in the app writes a room into pendingRequestFlow (ChatRoomCollector's source); a room put there opens the chat graph. */
    @Test
    fun aChannelRoomPendingAtHomeOpensTheChatHub() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        val home = run.await { host.screen as? HomeFragment }
        ViewModelProvider(home)[ChatWithSpecialistViewModel::class.java].nullableState.value =
            MidWideChatRoom(1, "Ask a doctor", "", "", "", 1, "active", null, emptyList(), null, null, null, null, null)
        run.await { host.screen as? NewChatListFragment }
    }
}
