package app.actions

import app.tabs.LoadState

/** The actions the completed tab sends its view model; Refresh reloads the list. */
object ListAppointmentAction {
    val Refresh: LoadState = LoadState.Refresh()
}
