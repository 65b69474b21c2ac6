package databinding

/** The doctor list's binding under the name DoctorPagingFragment gives it. */
typealias FragmentPagingDoctorBinding = app.binding.SearchBarBinding
