package action

import app.tabs.LoadState

/** The upcoming tab's pull-to-refresh action: reload the list. */
val RecyclerViewRefresh: LoadState = LoadState.Refresh()
