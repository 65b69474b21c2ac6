/*
 * Coroutine use case that ignores its parameter and returns the repository's relationship types as
 * a list of strings. The dispatcher provider is handed to the CoroutineUseCase base class and also
 * kept in a field.
 */
package usecase;

import app.common.DispatcherProvider;
import app.family.repository.FamilyRepository;
import dev.quatavel.heal.domain.CoroutineUseCase;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class RefreshRescheduleDataUseCase extends CoroutineUseCase<Object, List<String>> {
    public final DispatcherProvider defaultDispatcherProvider;
    public final FamilyRepository dataRepository;

    public RefreshRescheduleDataUseCase(DispatcherProvider defaultDispatcherProvider, FamilyRepository dataRepository) {
        super(defaultDispatcherProvider);
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.dataRepository = dataRepository;
    }

    @Override
    public final Object doExecute(Object params, Continuation continuation) {
        // The continuation is passed straight through, so by Kotlin's coroutine convention this
        // may return the suspension marker instead of the list.
        return this.dataRepository.getRelationshipTypes(continuation);
    }
}
