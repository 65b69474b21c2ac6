package doctorapi

import sm.DoctorApi

/** The name the Hilt graph creates the doctor API under; its calls are DoctorApi's. */
interface DoctorService : DoctorApi
