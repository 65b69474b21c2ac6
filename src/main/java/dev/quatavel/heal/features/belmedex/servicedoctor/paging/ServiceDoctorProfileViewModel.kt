package dev.quatavel.heal.features.belmedex.servicedoctor.paging

import app.doctor.usecase.DoctorUseCase
import app.error2.ErrorMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileViewModel
import javax.inject.Inject

/** A package service's doctor profile shows the doctor as the doctor profile screen does, under its own Hilt key. */
@HiltViewModel
class ServiceDoctorProfileViewModel @Inject constructor(
    useCase: DoctorUseCase,
    exceptionToStringMapper: ErrorMapper
) : DoctorProfileViewModel(useCase, exceptionToStringMapper)
