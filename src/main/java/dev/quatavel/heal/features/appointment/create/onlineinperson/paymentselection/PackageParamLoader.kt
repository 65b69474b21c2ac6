/*
 * Requests payment packages for a user through the fragment's common view model. The speciality,
 * doctor and optional package ids come from the nav args.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.appointment.params.PaymentPackageParam
import dev.quatavel.heal.domain.profile.model.User

internal fun AppointmentPaymentMethodFragment.loadPackageParam(user: User) {
    selectedDateTime = user.patientId
    // Package service and sale ids are passed as null when my_package_ui_data is absent.
    commonViewModel.getPaymentPackages(
        PaymentPackageParam(
            navArgs.appointment.emrSpecialityId.toInt(),
            user.patientId,
            navArgs.appointment.doctor.userId.toLong(),
            navArgs.my_package_ui_data?.packageServiceId,
            navArgs.my_package_ui_data?.packageSaleId
        )
    )
}
