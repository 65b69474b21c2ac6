package om

import javax.inject.Inject

/**
 * The analytics helper the Hilt graph provides (AppComponent's provider 29). Nothing reads it
 * yet, so it has no members.
 */
class AnalyticsHelper @Inject constructor()
