package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import dev.quatavel.heal.domain.profile.model.User
import app.appointment.params.PaymentPackageParam

class PaymentMethodForOnDemandFragmentOnViewCreated11(
    private val fragment: PaymentMethodForOnDemandFragment
) : suspend (User) -> Unit {
    /**
     * The user's patientId is stored in fragment.appointmentId. The package-payment request uses
     * the nav-arg appointment's speciality and package service, with two parameters left null.
     */
    override suspend fun invoke(user: User) {
        fragment.appointmentId = user.patientId
        fragment.commonViewModel.getPaymentPackages(
            PaymentPackageParam(
                fragment.navArgs.appointment.emrSpecialityId.toInt(),
                user.patientId,
                null,
                fragment.navArgs.appointment.packageServiceId,
                null
            )
        )
    }
}
