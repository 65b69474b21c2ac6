package appointment

/** A booking's payment as the booking screens receive it with the created appointment. */
typealias Payment = app.appointment.model.PaymentEntity
