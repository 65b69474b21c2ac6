package analytics

/** The analytics events a view model logs through, under the name the chat view models give it. */
typealias AnalyticsViewModelDelegate = AnalyticsEvents
