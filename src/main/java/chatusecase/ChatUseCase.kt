package chatusecase

/** A chat use case run as a function: useCase(params) (ChatRepositoryUseCase picks the call by kind). */
typealias ChatUseCase<P, R> = dev.quatavel.heal.domain.CoroutineUseCase<P, R>
