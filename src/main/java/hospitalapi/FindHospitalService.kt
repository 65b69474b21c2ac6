package hospitalapi

import api.ClinicService

/** The name the Hilt graph creates the hospital API under; its calls are ClinicService's. */
interface FindHospitalService : ClinicService
