/*
 * Runs one of six chat repository operations as a coroutine use case, chosen by the kind fixed at
 * construction. doExecute casts the untyped input to the argument form that kind expects. It
 * routes kinds 0, 1 and anything above 4 through invokeRepository, kind 2 straight to
 * getPrerequisiteChat, and kinds 3 and 4 through queryNetwork on the repository's network data
 * source. The repository must be a ChatRepositoryImpl and the input must match the kind, or a
 * ClassCastException follows.
 */
package app.chat.usecase;

import app.common.DispatcherProvider;
import app.common.Pair2;
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl;
import kotlin.coroutines.Continuation;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import repository.ChatRepository;

public final class ChatRepositoryUseCase extends CoroutineUseCase {
    // Selects which repository call this instance performs.
    public final int kind;
    public final ChatRepository repository;

    public ChatRepositoryUseCase(DispatcherProvider dispatcherProvider, ChatRepository chatRepositoryImpl, int kind) {
        super(dispatcherProvider);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object doExecute(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return invokeRepository((Pair2) obj, continuation);
            case 1:
                return invokeRepository((Pair2) obj, continuation);
            case 2:
                return ((ChatRepositoryImpl) this.repository).getPrerequisiteChat((String) obj, continuation);
            case 3:
                return queryNetwork((Pair) obj, continuation);
            case 4:
                return queryNetwork((Pair) obj, continuation);
            default:
                return invokeRepository((Pair2) obj, continuation);
        }
    }

    /**
     * The Pair2 halves are read as (one, two). Kind 0 needs a List and a String for
     * uploadSupportChatFile. Kind 1 needs a Number, turned into a long, and a boxed Long passed as
     * is. Any other kind needs a List and a String for uploadChattingFile.
     */
    public final Object invokeRepository(final Pair2 pair, final Continuation continuation) {
        int i = this.kind;
        ChatRepository chatRepository = this.repository;
        switch (i) {
            case 0:
                return ((ChatRepositoryImpl) chatRepository).uploadSupportChatFile((List) pair.one, (String) pair.two, continuation);
            case 1:
                return ((ChatRepositoryImpl) chatRepository).getAvailableChatRoom(((Number) pair.one).longValue(), (Long) pair.two, continuation);
            default:
                return ((ChatRepositoryImpl) chatRepository).uploadChattingFile((List) pair.one, (String) pair.two, continuation);
        }
    }

    /**
     * Kind 3 reads both halves of the pair as Numbers and passes them to invokeAccept. Any other
     * kind reaches the default branch and reads a String and a Number for invokeAutoAccept.
     */
    public final Object queryNetwork(final Pair pair, final Continuation continuation) {
        ChatRepository chatRepository = this.repository;
        switch (this.kind) {
            case 3:
                return ((ChatNetworkDataSourceImpl) ((ChatRepositoryImpl) chatRepository).getNetworkDataSource()).invokeAccept(((Number) pair.getFirst()).longValue(), ((Number) pair.getSecond()).longValue(), continuation);
            default:
                return ((ChatNetworkDataSourceImpl) ((ChatRepositoryImpl) chatRepository).getNetworkDataSource()).invokeAutoAccept((String) pair.getFirst(), ((Number) pair.getSecond()).longValue(), continuation);
        }
    }
}
