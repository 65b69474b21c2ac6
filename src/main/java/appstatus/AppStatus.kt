package appstatus

/**
 * Whether the app is in the foreground and whether its Pusher connection is up; one instance is
 * shared through the singleton graph.
 */
data class AppStatus(var isAppActive: Boolean = false, var isPusherConnected: Boolean = false)
