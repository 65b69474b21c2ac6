package app.tabs

/** The actions an appointment tab sends its view model; Refresh reloads the list. */
object IAppointmentAction {
    val Refresh: LoadState = LoadState.Refresh()
}
