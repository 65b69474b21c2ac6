package usecase;

import app.common.DispatcherProvider;
import app.family.repository.FamilyRepository;
import dev.quatavel.heal.domain.CoroutineUseCase;
import go.c;

/**
 * Use case whose every run performs the same repository fetch of relationship types, whatever
 * params it is given.
 */
public final class RefreshRescheduleDataUseCase extends CoroutineUseCase {
    public final DispatcherProvider defaultDispatcherProvider;
    public final FamilyRepository dataRepository;

    public RefreshRescheduleDataUseCase(DispatcherProvider defaultDispatcherProvider, FamilyRepository dataRepository) {
        super(defaultDispatcherProvider);
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.dataRepository = dataRepository;
    }

    @Override
    public final Object doExecute(Object params, c continuation) {
        return this.dataRepository.fetchRelationshipTypes(continuation);
    }
}
