package domain

import app.common.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case that hands out a stream; createFlow builds it, flow runs it on the provider's
 * dispatcher.
 */
abstract class FlowUseCase<T>(private val dispatcherProvider: DispatcherProvider) {
    abstract fun createFlow(): Flow<T>

    fun flow(): Flow<T> = createFlow().flowOn(dispatcherProvider.getDispatcher())

    /** Callers take the stream as a function: useCase() is flow(). */
    operator fun invoke(): Flow<T> = flow()

    /** The stream, as the callers that execute a use case name it. */
    fun execute(): Flow<T> = flow()
}
