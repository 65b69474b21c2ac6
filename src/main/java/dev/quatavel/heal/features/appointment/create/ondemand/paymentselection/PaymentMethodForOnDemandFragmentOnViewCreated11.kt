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
    override suspend fun invoke(p1: User) {
        val u = p1
        fragment.appointmentId = u.patientId
        fragment.commonViewModel.getPaymentPackages(
            PaymentPackageParam(
                fragment.navArgs.appointment.emrSpecialityId.toInt(),
                u.patientId,
                null,
                fragment.navArgs.appointment.packageServiceId,
                null
            )
        )
    }
}
