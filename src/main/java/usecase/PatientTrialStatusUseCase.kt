package usecase

/** A patient's family-chat trial: its expiry and whether the chat package is activated (GeneralSuspendUseCase 17). */
typealias PatientTrialStatusUseCase = dev.quatavel.heal.domain.CoroutineUseCase<Long, model.TrialFamilyChatPackage>
