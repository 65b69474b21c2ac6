package record

/** The profile screen's name for the patient's health-care information. */
typealias HealthCareInfo = app.family.model.HealthCare
