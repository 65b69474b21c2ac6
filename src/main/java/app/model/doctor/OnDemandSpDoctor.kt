package app.model.doctor

/** The on-demand specialist entry under the name the choose-type screen imports. */
typealias OnDemandSpDoctor = OnDemandSpDoctor2
