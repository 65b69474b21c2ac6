package dev.quatavel.heal.features.appointment

/** The booking screen reads a patient's HRN under this name. */
val Patient.hrnNumber: String
    get() = hrn
