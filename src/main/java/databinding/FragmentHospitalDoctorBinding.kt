package databinding

/** A hospital's doctor list binding under the name HospitalDoctorFragment gives it. */
typealias FragmentHospitalDoctorBinding = app.binding.HospitalDoctorBinding
