/*
 * Tests chat-queue, appointment-chat, subscription-payment, chat-file and family-chat-trial paths
 * against a `LocalBackend`, an in-memory Room database and Firestore from
 * `FirebaseFirestore.getInstance()`. `repositoryFor` signs a patient in by OTP and writes a
 * profile with the given user and patient ids into the data store. It then builds
 * `ChatRepositoryImpl` on a Retrofit client whose interceptor reads the token from that store. The
 * data store is shared, so `generalRepository` and the payment client act for whichever patient
 * signed in last. Asynchronous view-model state is polled by `awaitValue`, which idles the main
 * looper and gives up with null rather than failing.
 */
package dev.quatavel.heal.domain.firestorechat.usecase

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.model.ChatRoom
import analytics.AnalyticsEvents
import android.os.Looper
import app.chatsettings.ChatNotifySetting
import app.dashboard.ProfileSource
import chat.ChatRepositoryImpl2
import com.google.firebase.firestore.FirebaseFirestore
import dev.quatavel.heal.features.firestorechat.lifecycleaware.ChattingViewModel
import dev.quatavel.heal.features.firestorechat.model.ChatMessageMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import app.chat.usecase.ChatRepositoryUseCase
import app.chat3.ChatApi
import app.payment3.PaymentApi
import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForSubscription
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.payment.datasource_impl.PaymentNetworkDataSourceImpl
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import app.common.DispatcherProvider
import app.common.Pair2
import app.common.Quadruple
import app.network.auth.AuthHeaderInterceptor
import com.squareup.moshi.Moshi
import converter.AppSettingsNavigator
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.firestorechat.datasource_impl.ChatInfoCacheDataSourceImpl
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl
import filter.ImageTypeFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import mapper.ChatFileMapper
import mapper.ChatInfoDbMapper
import mapper.ChatInfoMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.UserProfile
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.PusherApiService
import storage.PreferenceStorage
import android.view.View
import app.binding.VelnoRexBinding
import dev.quatavel.heal.features.firestorechat.model.MessageData
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexExtra
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testing.HiltTestApp
import app.error2.ErrorMessageMapper
import app.general.usecase.GeneralFlowUseCase
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl
import app.result2.Resource
import kotlinx.coroutines.Job
import dev.quatavel.heal.domain.CoroutineUseCase

@RunWith(RobolectricTestRunner::class)
class ChatRoomUseCasesTest {
    private val backend = LocalBackend().start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val dispatchers = object : DispatcherProvider {
        override fun getDispatcher() = Dispatchers.Unconfined
    }

    /**
     * Runs after the backend and database are created but before each test body, clearing the data
     * stores any earlier test wrote.
     */
    @Before
    fun reset() = testing.resetDataStores()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /** The chat repository as the app's graph builds it, for the patient signed in with this phone. */
    private fun repositoryFor(phone: String, userId: Long, patientId: Long): ChatRepositoryImpl = runBlocking {
        backend.requestOtp(phone, "login")
        val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
        store.saveToken(backend.verifyOtp(phone, "login", backend.lastOtp(phone)))
        // The chat code takes the user and patient ids from this stored profile, so the ids passed
        // in decide whose chats the repository sees.
        store.updateUserData(AppSettingsNavigator().toUserDataEntity(UserProfile.getDefaultInstance().toBuilder().setUserId(userId).setPatientId(patientId).build()))
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val chatApi = retrofit.create(ChatApi::class.java)
        val locale = PreferenceStorage(context.getSharedPreferences("locale", Context.MODE_PRIVATE))
        ChatRepositoryImpl(
            ChatNetworkDataSourceImpl(chatApi, retrofit.create(PusherApiService::class.java), ChatFileMapper(), ImageTypeFilter(),
                context, store, locale, Any(), locale),
            ChatInfoCacheDataSourceImpl(chatApi, db, ChatInfoMapper(), ChatInfoDbMapper(), store),
            ChatFileMapper(), ChatInfoMapper(), Any(), Any()
        )
    }

    /**
     * With no queue joined no room exists. After joining and auto-accepting, an in-progress room
     * with agent 201 appears, and the end request removes it again.
     */
    @Test
    fun joiningTheOnDutyQueueAndAutoAcceptOpenARoomThatEndingCloses() = runBlocking {
        val repository = repositoryFor("9420000001", 101, 1)
        val findRoom = ChatRepositoryUseCase(dispatchers, repository, 1)
        assertNull(findRoom.execute(Pair2(101L, null)))

        UpdateChatQueue(dispatchers, repository).execute(101L)
        ChatRepositoryUseCase(dispatchers, repository, 4).execute(Pair("queue-doc-1", 1L))

        val room = findRoom.execute(Pair2(101L, null)) as ChatRoom
        assertEquals("in-progress", room.chatRoomStatus)
        assertEquals(201L, room.agentId)
        // The room id is narrowed to `Int` for the request, and the user and agent ids match those
        // asserted above.
        SendEndChatRoomRequest(dispatchers, repository).execute(Quadruple(room.chatRoomId.toInt(), 101, 201, "end"))
        assertNull(findRoom.execute(Pair2(101L, null)))
    }

    @Test
    fun autoAcceptWithoutAWaitingQueueReportsTheFailure() = runBlocking {
        // Auto-accept is called without `UpdateChatQueue` first, so there is no waiting queue to
        // accept.
        val status = ChatRepositoryUseCase(dispatchers, repositoryFor("9420000001", 101, 1), 4).execute(Pair("queue-doc-2", 1L))
        assertEquals(true, (status as app.common.ChatQueueStatus2).cancelChatQueue)
        assertEquals("No available doctors for today duty. Please try again. Thanks.", status.message)
    }

    /** The appointment chat screen's view model as the graph builds it, for the patient of this repository. */
    private fun chattingViewModel(repository: ChatRepositoryImpl) = ChattingViewModel(
        ChatRepositoryImpl2(FirebaseFirestore.getInstance(), ChatMessageMapper()), ChatRepositoryUseCase(dispatchers, repository, 7),
        ChatNotifySetting(), ChatRepositoryUseCase(dispatchers, repository, 2), NotifyVelnoRex(dispatchers, repository),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileSource::class.java)) { _, _, _ -> MutableSharedFlow<Any>() } as ProfileSource,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEvents::class.java)) { _, _, _ -> null } as AnalyticsEvents
    )

    /**
     * Polls up to 100 times with 20 ms sleeps, about two seconds. It returns null on timeout, so a
     * caller can assert that nothing arrived, as the other-patient check below does.
     */
    private fun <T> awaitValue(read: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun anAppointmentChatOpensOnlyForItsPatient() {
        // Patient 1 signs in and opens chat "1", which has patient id 1.
        val own = chattingViewModel(repositoryFor("9420000001", 101, 1))
        own.getPrerequisiteChat("1")
        val chat = awaitValue { own.prerequisiteChatFlow.value }!!
        assertEquals("Min Min", chat.doctorName)
        assertEquals(1L, chat.patientId)

        // A second patient signs in with patient id 2, so the same chat id must stay empty for
        // them.
        val other = chattingViewModel(repositoryFor("9420000002", 102, 2))
        other.getPrerequisiteChat("1")
        assertNull(awaitValue { other.prerequisiteChatFlow.value })
    }

    @Test
    fun aSubscriptionStaysInactiveWhileUnpaid() = runBlocking {
        val repository = repositoryFor("9420000001", 101, 1)
        // A new provider over the same data store picks up the token of the patient signed in just
        // above.
        val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
        val paymentApi = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(PaymentApi::class.java)
        val payments = PaymentRepositoryImpl(PaymentNetworkDataSourceImpl(paymentApi, store))

        val order = repository.subscribeMidWifeChat(1L, 0, "", 15001, "", 0L, "WAVE")!!
        // Creating the payment returns a route whose link points at the backend's billing page,
        // while the order itself stays unpaid.
        val route = CreatePaymentForSubscription(dispatchers, payments).execute(Quadruple("WAVE", order, 1L, ""))

        assertTrue(route.link.startsWith(backend.baseUrl() + "billing/pay/"))
        val refused = assertThrows(NetworkException::class.java) {
            runBlocking { payments.getPaymentDataForSubscription(order, "WAVE", "") }
        }
        // 402 is HTTP Payment Required, so fetching payment data for the unpaid order is refused.
        assertEquals(402, refused.errorCode)
        val channel = repository.getChatChannelDetail(1L)
        assertEquals("Ask a doctor", channel.title)
        // The channel is still described, but `isValid` stays null while the subscription is
        // unpaid.
        assertNull(channel.isValid)
    }

    /** The appointment chat screen for chat "1" (Dr Min Min's, with patient 1), opened by the patient of [repository]. */
    private fun openAppointmentChat(repository: ChatRepositoryImpl): VelnoRexBinding {
        // The supplier is registered before the activity is built, so the activity's view model is
        // the one wired to `repository`.
        HiltTestApp.viewModels[ChattingViewModel::class.java] = java.util.function.Supplier { chattingViewModel(repository) }
        val intent = VelnoRexActivity.newIntent(context, VelnoRexExtra("Dr Min Min", "1", true, 1L))
        return Robolectric.buildActivity(VelnoRexActivity::class.java, intent).setup().get().binding
    }

    /**
     * Points at the "messages" subcollection of the given chat document under
     * "teleconsultation_chats".
     */
    private fun teleconsultation(chat: String) =
        FirebaseFirestore.getInstance().collection("teleconsultation_chats").document(chat).collection("messages")

    @Test
    @Config(application = HiltTestApp::class)
    fun theAppointmentChatShowsTheDoctorsReplyAndStoresWhatThePatientSends() {
        val screen = openAppointmentChat(repositoryFor("9420000001", 101, 1))
        // `takeIf` keeps `awaitValue` polling until the input row becomes visible.
        assertEquals(View.VISIBLE, awaitValue { screen.layoutChatInput.visibility.takeIf { it == View.VISIBLE } })

        // The doctor's message is written straight to Firestore, and the list should show it
        // without any action on the screen.
        teleconsultation("1").add(MessageData(message = "Take it after meals", senderId = "201", senderType = "doctor"))
        assertEquals(1, awaitValue { screen.rvChatting.adapter?.itemCount?.takeIf { it > 0 } })

        screen.etMessage.setText("Thank you, doctor")
        screen.btnSend.performClick()
        // A second item shows the sent message was added to the list. Reading the collection back
        // below shows it was also stored in Firestore.
        assertEquals(2, awaitValue { screen.rvChatting.adapter?.itemCount?.takeIf { it > 1 } })
        val stored = teleconsultation("1").get().result.documents.map { it.getString("message") }
        assertTrue(stored.containsAll(listOf("Take it after meals", "Thank you, doctor")))
        // The input field is cleared after a send.
        assertEquals("", screen.etMessage.text.toString())
    }

    /** The general repository as the graph builds it, for the patient signed in last. */
    private fun generalRepository(): GeneralRepositoryImpl {
        val store = UserDataStoreProviderImpl(context, AppSettingsNavigator())
        val service = Retrofit.Builder().baseUrl(backend.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(store, LocalBroadcastManager.getInstance(context))).build())
            .addConverterFactory(MoshiConverterFactory.create()).build().create(service.NotificationService::class.java)
        val text = PreferenceStorage(context.getSharedPreferences("t", Context.MODE_PRIVATE))
        val network = dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl(service, app.mapper2.ResponseMapper(text, 24),
            app.device.security.MedicalRecordDetailMapper(22), config.ApiConfig(22), config.ApiConfig(21), app.device.security.MedicalRecordDetailMapper(25),
            text, store, text, context, dispatch.AdsMapper(26), dispatch.AdsMapper(27), shape.DataMapper(24))
        return GeneralRepositoryImpl(network, dispatch.AdsMapper(17), shape.DataMapper(15), config.ApiConfig(13),
            NotificationCacheDataSourceImpl(service, db, Unit, notificationcache.NotificationEntityMapper(), store),
            GeneralCacheDataSourceImpl(db, context, service, store), store)
    }

    @Test
    fun aFileSentInTheAppointmentChatIsStoredAndTheChatPhotoLoadsItBack() {
        val chat = chattingViewModel(repositoryFor("9420000001", 101, 1))
        // A small file with known bytes is written, so the download below can be compared byte for
        // byte.
        val file = java.io.File(context.cacheDir, "report.pdf").apply { writeBytes(byteArrayOf(37, 80, 68, 70)) }
        chat.uploadChatFile(listOf(file.path), "1")
        // The upload result is cast to a list state whose single item is the uploaded `ChatFile`.
        // The cast fails if more or fewer files come back.
        val sent = (awaitValue { chat.uploadChatFileFlow.value as? app.result2.LanguageState.LanguageList }!!.items as List<*>).single() as app.chat.model.ChatFile

        val photo = dev.quatavel.heal.features.firestorechat.photoview.PhotoViewModel(
            app.general.usecase.GeneralSuspendUseCase(dispatchers, generalRepository(), 5), ErrorMessageMapper(context))
        // The photo view model looks the file up by the id the upload returned. It must give back
        // the same URL, and that URL must serve the bytes written above.
        photo.getChatImage(sent.fileId.toString())
        val url = awaitValue { (photo.state.value as? Resource.Success)?.value }!!
        assertEquals(sent.url, url)
        val served = OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute()
        assertEquals(listOf<Byte>(37, 80, 68, 70), served.body!!.bytes().toList())
    }

    @Test
    fun anExpiredFamilyChatTrialLeavesThePatientToBuyAPackage() {
        // The call is kept only for its sign-in, which stores the token `generalRepository()` then
        // uses.
        repositoryFor("9420000002", 102, 2)
        val general = generalRepository()
        val patient = dev.quatavel.heal.domain.profile.model.User(102, "Mr", "Kyaw Kyaw", "kyawkyaw", "", "+95", "9420000002",
            "active", "", "", 2, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, "", true, "", "")
        // `getUserFlow` emits the patient built above, and every other method returns null.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.family.repository.FamilyRepository::class.java)) { _, method, _ ->
            if (method.name == "getUserFlow") kotlinx.coroutines.flow.flowOf(patient) else null } as app.family.repository.FamilyRepository
        // `CoroutineScope` adds a `Job` when the context has none, which is what the cancel at the
        // end finds.
        val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.Unconfined)
        val trial = dev.quatavel.heal.features.FamilyChatDeleteImpl(dev.quatavel.heal.domain.general.usecase.SetHasToBuyPackage(general, dispatchers),
            GeneralFlowUseCase(general, dispatchers) as domain.FlowUseCase<Boolean>,
            app.general.usecase.GeneralSuspendUseCase(general, dispatchers, 17) as dev.quatavel.heal.domain.CoroutineUseCase<Long, model.TrialFamilyChatPackage>,
            session, scope)
        // Loading reads false before the check runs, and true once
        // `checkTrialFamilyChatExpiration` has worked through the expired trial.
        assertEquals(false, trial.observeLoading().value)
        trial.checkTrialFamilyChatExpiration()
        assertEquals(true, awaitValue { trial.observeLoading().value.takeIf { it } })
        // Cancelling the scope's job stops any coroutine the trial check left running in it once
        // the test ends.
        scope.coroutineContext[Job]?.cancel()
    }
}
