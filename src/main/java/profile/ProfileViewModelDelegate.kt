package profile

/** The current user's profile streams a view model reads, under the name the chat view models give them. */
typealias ProfileViewModelDelegate = app.dashboard.ProfileSource
