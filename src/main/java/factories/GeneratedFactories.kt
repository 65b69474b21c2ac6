/*
 * Builds, for the Hilt view-model component, the application context through
 * ApplicationContextModule's factory, four view models and the internal factory factory. Each
 * view-model function passes its parameters straight to the constructor in the same order, with
 * nothing added or changed. internalFactoryFactory turns each class name into a Class with
 * Class.forName and maps it to true. A name that no longer loads throws ClassNotFoundException
 * when the factory is built, and a name given twice becomes one key. The functions keep no state,
 * so they can be called in any order.
 */
@file:JvmName("GeneratedFactories")

package factories

import analytics.AnalyticsEvents
import analytics.AnalyticsViewModelDelegate
import android.content.Context
import app.chat.model.ChatRoom
import app.chat.usecase.ChatRepositoryUseCase
import app.chatsettings.ChatNotifySetting
import app.common.ChatQueueStatus2
import app.common.Pair2
import app.dashboard.ProfileSource
import app.error2.ErrorMapper
import app.usecase.RepositoryUseCase
import chatroom.ChatRoomRepository
import chatusecase.ChatUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import dev.quatavel.heal.domain.firestorechat.usecase.CancelChatQueue
import dev.quatavel.heal.domain.firestorechat.usecase.NotifySupportChat
import dev.quatavel.heal.domain.firestorechat.usecase.NotifyVelnoRex
import dev.quatavel.heal.domain.firestorechat.usecase.SendEndChatRoomRequest
import dev.quatavel.heal.domain.firestorechat.usecase.UpdateChatQueue
import dev.quatavel.heal.domain.general.usecase.ClearCurrentChatQueue
import dev.quatavel.heal.domain.general.usecase.SetChatStarted
import dev.quatavel.heal.domain.general.usecase.UpdateCurrentChatQueue
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForSubscription
import dev.quatavel.heal.features.findhospitalclinic.hospital.tab.FindHospitalViewModel
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistViewModel
import dev.quatavel.heal.features.firestorechat.lifecycleaware.ChattingViewModel
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionViewModel
import domain.FlowUseCase
import hospitaldata.FindHospitalRepository
import profile.ProfileViewModelDelegate

/*
 * The factory functions the view-model component calls for the view models it builds outside its
 * switch (those that also get members injected afterwards), and the application context.
 */

fun provideContext(module: ApplicationContextModule): Context =
    ApplicationContextModule_ProvideContextFactory.provideContext(module)

/**
 * This is chat.ChatRepository; the subscription view model takes repository.ChatRepository, which
 * has the same simple name. Arguments reach the constructor by position, so this order must match
 * it. The ChatUseCase parameters differ only in type arguments: Pair2<Long, Long> for the
 * available room and Kotlin's Pair<Long, Long> for auto-accept. The compiler checks them, but they
 * are easy to confuse when reading.
 */
fun newChatWithSpecialistViewModel(
    chatRepository: chat.ChatRepository,
    uploadChatFileUseCase: ChatUseCase<Pair2<List<String>, String>, List<String>>,
    unreadCountUseCase: FlowUseCase<Int>,
    updateCurrentChatQueue: UpdateCurrentChatQueue,
    clearCurrentChatQueue: ClearCurrentChatQueue,
    getAvailableChatRoomUseCase: ChatUseCase<Pair2<Long, Long>, ChatRoom?>,
    setChatStartedUseCase: SetChatStarted,
    chatStartedUseCase: FlowUseCase<Boolean>,
    notifySupportChatUseCase: NotifySupportChat,
    sendEndChatRoomRequest: SendEndChatRoomRequest,
    autoAcceptUseCase: ChatUseCase<Pair<Long, Long>, ChatQueueStatus2>,
    cancelChatQueue: CancelChatQueue,
    updateChatQueue: UpdateChatQueue,
    chatRoomUseCase: ChatUseCase<Long, MidWideChatRoom>,
    exceptionToStringMapper: ErrorMapper,
    dataDelegate: ProfileViewModelDelegate,
    analyticsDelegate: AnalyticsViewModelDelegate,
    chatRoomRepository: ChatRoomRepository,
): ChatWithSpecialistViewModel = ChatWithSpecialistViewModel(
    chatRepository, uploadChatFileUseCase, unreadCountUseCase, updateCurrentChatQueue, clearCurrentChatQueue,
    getAvailableChatRoomUseCase, setChatStartedUseCase, chatStartedUseCase, notifySupportChatUseCase,
    sendEndChatRoomRequest, autoAcceptUseCase, cancelChatQueue, updateChatQueue, chatRoomUseCase,
    exceptionToStringMapper, dataDelegate, analyticsDelegate, chatRoomRepository,
)

/**
 * uploadChatFileUseCase and getPrerequisiteChatUseCase are both ChatRepositoryUseCase. Swapping
 * them here or at the call site still compiles, and then each use case lands in the other's slot,
 * so keep their order matched to the constructor's.
 */
fun newChattingViewModel(
    chatListRepository: chat.ChatRepository,
    uploadChatFileUseCase: ChatRepositoryUseCase,
    chatNotifySetting: ChatNotifySetting,
    getPrerequisiteChatUseCase: ChatRepositoryUseCase,
    notifyVelnoRexUseCase: NotifyVelnoRex,
    dataDelegate: ProfileSource,
    analyticsDelegate: AnalyticsEvents,
): ChattingViewModel = ChattingViewModel(
    chatListRepository, uploadChatFileUseCase, chatNotifySetting, getPrerequisiteChatUseCase,
    notifyVelnoRexUseCase, dataDelegate, analyticsDelegate,
)

/**
 * The repository is this view model's only dependency, and its hospital and clinic lists page from
 * the cache.
 */
fun newFindHospitalViewModel(dependencies: FindHospitalRepository): FindHospitalViewModel =
    FindHospitalViewModel(dependencies)

/**
 * The plain and the coupon-code subscription payments have different types:
 * CreatePaymentForSubscription against the general RepositoryUseCase. The repository is
 * repository.ChatRepository, not the chat.ChatRepository that the chat view models take.
 */
fun newSubscriptionViewModel(
    chatRepository: repository.ChatRepository,
    createPaymentForSubscription: CreatePaymentForSubscription,
    createPaymentForSubscriptionWithCouponCode: RepositoryUseCase,
    exceptionToStringMapper: ErrorMapper,
): SubscriptionViewModel = SubscriptionViewModel(
    chatRepository, createPaymentForSubscription, createPaymentForSubscriptionWithCouponCode, exceptionToStringMapper,
)

/**
 * The library's factory of view-model factories, over the view models this graph builds (given by
 * class name).
 */
fun internalFactoryFactory(
    viewModelKeys: Set<String>,
    builder: dagger.hilt.android.internal.builders.ViewModelComponentBuilder,
): dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory =
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        viewModelKeys.associate { Class.forName(it) to true }, builder,
    )
