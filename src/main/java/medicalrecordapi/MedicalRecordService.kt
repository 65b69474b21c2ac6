package medicalrecordapi

import network.medicalrecord.MedicalRecordApi

/**
 * The name the Hilt graph creates the medical history service under; its calls are MedicalRecordApi's.
 */
interface MedicalRecordService : MedicalRecordApi
