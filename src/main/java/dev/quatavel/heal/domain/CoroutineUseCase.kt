package dev.quatavel.heal.domain

import app.common.DispatcherProvider
import kotlinx.coroutines.withContext

abstract class CoroutineUseCase<I, O>(private val dispatcherProvider: DispatcherProvider) {
    abstract suspend fun doExecute(input: I): O

    /**
     * Runs doExecute on the provider's dispatcher, so callers need not switch context.
     */
    suspend fun execute(input: I): O {
        return withContext(dispatcherProvider.getDispatcher()) {
            return@withContext doExecute(input)
        }
    }

    /** Callers run the use case as a function: useCase(input) is execute(input). */
    suspend operator fun invoke(input: I): O = execute(input)
}
