/*
 * A suspend function object that converts one cached appointment entity into the list model
 * through the given CouponMapper. The unfiltered list uses it.
 */
package dev.quatavel.heal.data.appointment.repository_impl

import appointment.Appointment
import app.coupon.mapping.CouponMapper
import app.appointment.model.AppointmentEntity

class AppointmentsMapFunction(
    private val receiver: CouponMapper
) : suspend (AppointmentEntity) -> Appointment {
    override suspend fun invoke(it: AppointmentEntity): Appointment {
        return receiver.map(it)
    }

}
