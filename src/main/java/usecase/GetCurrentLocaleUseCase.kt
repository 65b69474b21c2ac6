package usecase

import app.common.DispatcherProvider
import dev.quatavel.heal.domain.CoroutineUseCase
import repository.LanguageRepository

/** Reads the app language the user chose (English unless Myanmar was picked). */
class GetCurrentLocaleUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: LanguageRepository
) : CoroutineUseCase<Unit, domain.Language>(dispatcherProvider) {

    override suspend fun doExecute(input: Unit): domain.Language = repository.getLocale()
}
