/*
 * Gathers static provider methods that build view models and a context from their dependencies.
 * Each method passes its arguments straight to one constructor, in the same order, and returns the
 * new object. The class has no fields, so nothing is kept between calls.
 */
package features.doctor.navigation;

import android.content.Context;

import dev.quatavel.heal.domain.firestorechat.usecase.CancelChatQueue;
import dev.quatavel.heal.domain.firestorechat.usecase.NotifyVelnoRex;
import dev.quatavel.heal.domain.firestorechat.usecase.NotifySupportChat;
import dev.quatavel.heal.domain.firestorechat.usecase.SendEndChatRoomRequest;
import dev.quatavel.heal.domain.firestorechat.usecase.UpdateChatQueue;
import dev.quatavel.heal.domain.general.usecase.ClearCurrentChatQueue;
import dev.quatavel.heal.domain.general.usecase.SetChatStarted;
import dev.quatavel.heal.domain.general.usecase.UpdateCurrentChatQueue;
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForSubscription;
import dev.quatavel.heal.features.findhospitalclinic.hospital.tab.FindHospitalViewModel;
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistViewModel;
import dev.quatavel.heal.features.firestorechat.lifecycleaware.ChattingViewModel;
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionViewModel;

import dev.quatavel.heal.data.ChatRoomRepository;

import hospital.FindHospitalUseCases;

import chat.ChatRepository;

import app.chat.usecase.ChatRepositoryUseCase;

import app.general.usecase.GeneralFlowUseCase;

import app.dashboard.ProfileSource;

import analytics.AnalyticsEvents;

import app.error2.ErrorMapper;

import app.chatsettings.ChatNotifySetting;

import app.usecase.RepositoryUseCase;

import java.util.Objects;

public final class ViewModelModule implements bo.a_2 {

    /**
     * A null value becomes a NullPointerException with a fixed message, so every consumer of this
     * provider receives a non-null Context.
     */
    public static Context provideContext(dc.a_2 module) {
        Context context = module.a;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    /**
     * Each call builds a new view model; nothing here caches instances.
     */
    public static FindHospitalViewModel provideFindHospitalViewModel(FindHospitalUseCases useCases) {
        return new FindHospitalViewModel(useCases);
    }

    /**
     * Several parameters share the types ChatRepositoryUseCase and GeneralFlowUseCase. The caller
     * must keep the argument order exact, because the compiler cannot catch two values of the same
     * type that are swapped.
     */
    public static ChatWithSpecialistViewModel provideChatWithSpecialistViewModel(ChatRepository chatRepository, ChatRepositoryUseCase uploadChatFileUseCase, GeneralFlowUseCase generalFlowUseCase, UpdateCurrentChatQueue updateCurrentChatQueue, ClearCurrentChatQueue clearCurrentChatQueue, ChatRepositoryUseCase getAvailableChatRoomUseCase, SetChatStarted setChatStarted, GeneralFlowUseCase flowUseCase, NotifySupportChat notifySupportChatUseCase, SendEndChatRoomRequest sendEndChatRoomRequest, ChatRepositoryUseCase chatRoomUseCase, CancelChatQueue cancelChatQueue, UpdateChatQueue updateChatQueue, ChatRepositoryUseCase chatRoomListUseCase, ErrorMapper errorMessageMapper, ProfileSource profileSource, AnalyticsEvents analyticsEvents, ChatRoomRepository chatRoomRepository) {
        return new ChatWithSpecialistViewModel(chatRepository, uploadChatFileUseCase, generalFlowUseCase, updateCurrentChatQueue, clearCurrentChatQueue, getAvailableChatRoomUseCase, setChatStarted, flowUseCase, notifySupportChatUseCase, sendEndChatRoomRequest, chatRoomUseCase, cancelChatQueue, updateChatQueue, chatRoomListUseCase, errorMessageMapper, profileSource, analyticsEvents, chatRoomRepository);
    }

    /**
     * Arguments are forwarded in the order declared. Its two ChatRepositoryUseCase parameters mean
     * position alone decides which use case goes where.
     */
    public static ChattingViewModel provideChattingViewModel(ChatRepository chatListRepository, ChatRepositoryUseCase uploadChatFileUseCase, ChatNotifySetting chatNotifySetting, ChatRepositoryUseCase chatRoomUseCase, NotifyVelnoRex notifyVelnoRexUseCase, ProfileSource profileSource, AnalyticsEvents analyticsEvents) {
        return new ChattingViewModel(chatListRepository, uploadChatFileUseCase, chatNotifySetting, chatRoomUseCase, notifyVelnoRexUseCase, profileSource, analyticsEvents);
    }

    /**
     * The ChatRoomRepository is passed under the name chatRepository, in the same first position
     * the constructor takes it.
     */
    public static SubscriptionViewModel provideSubscriptionViewModel(ChatRoomRepository chatRepository, CreatePaymentForSubscription createPaymentForSubscription, RepositoryUseCase paymentUseCase, ErrorMapper errorMessageMapper) {
        return new SubscriptionViewModel(chatRepository, createPaymentForSubscription, paymentUseCase, errorMessageMapper);
    }
}
