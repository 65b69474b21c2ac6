package usecase

/** The stream of the patient's has-to-buy-a-package flag (GeneralFlowUseCase over the general cache). */
typealias GetUserUseCase = domain.FlowUseCase<Boolean>
