package databinding

/** The appointment search's binding under the name AppointmentSearchFragment gives it. */
typealias FragmentAppointmentSearchBinding = app.binding.AppointmentSearchBinding
