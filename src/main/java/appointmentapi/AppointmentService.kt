package appointmentapi

import api.AppointmentRemoteApi

/** The name the Hilt graph creates the appointment API under; its calls are AppointmentRemoteApi's. */
interface AppointmentService : AppointmentRemoteApi
